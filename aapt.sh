#!/bin/sh
# Unpacks the Android libraries (aar) that Maven copied to target/aar, then makes R.java and the resource table
# (target/resources.ap_) with Debian's aapt. public.xml pins every numeric id that the code uses.
set -e
cd "$(dirname "$0")"
mkdir -p target/generated-sources/r target/classes
for f in target/aar/*.aar; do d=${f%.aar}; mkdir -p "$d"; unzip -qo "$f" -d "$d"; done
unzip -qo target/aar/stickylistheaders-2.7.0/classes.jar -d target/classes
unzip -qo target/aar/library-1.2.4/classes.jar -d target/classes
aapt package -f -m --auto-add-overlay \
  --extra-packages com.pelvofen.updata.manager:se.emilsjolander.stickylistheaders \
  -M src/main/AndroidManifest.xml -S src/main/res -S target/aar/stickylistheaders-2.7.0/res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_
