#!/bin/bash
# Run by Maven (antrun) after the AARs are copied to target/aars/<scope>/: puts their classes on
# the class path, runs Debian's aapt over src/main/res and every AAR's res to make R (app package
# and each AAR's) and target/resources.ap_, and writes Robolectric's test_config.properties.
set -euo pipefail
B=$(cd "$1" && pwd); T="$B/target"
APP_PACKAGE=com.valdevik.qiangjingxt
mkdir -p "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
res=(); pkgs=()
for aar in "$T"/aars/*/*.aar; do
  d="${aar%.aar}"; scope=$(basename "$(dirname "$aar")")
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  out="$T/classes"; [ "$scope" = test ] && out="$T/test-classes"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out" -x META-INF/MANIFEST.MF
  done
  [ "$scope" = test ] && continue
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$T/resources.ap_"
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$T/generated-sources/r" -name R.java)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=$APP_PACKAGE
PROPS
