SHELL = /bin/bash
R = src/main/java/com/alvazo/zombio/R.java
APK = build/app.apk
ids = grep -o '[A-Za-z_]*=0x[0-9a-f]*' $(1) | sort

all: $(APK) build/classes

$(APK): src/main/AndroidManifest.xml
	mkdir -p build
	aapt package -f -M $< -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -J build -F $@

build/classes: $(R)
	javac -d $@ $<

test: all
	@p=0; f=0; \
	if diff <($(call ids,$(R))) <($(call ids,build/R.java)); then p=$$((p+1)); else f=$$((f+1)); echo 'FAIL: resource ids'; fi; \
	if aapt dump badging $(APK) | grep -q "label='Program' icon='res/drawable/app_icon.png' banner='res/drawable/app_banner.png'"; then p=$$((p+1)); else f=$$((f+1)); echo 'FAIL: badging'; fi; \
	echo "$$p passed, $$f failed"; [ $$f = 0 ]

.PHONY: all test $(APK)
