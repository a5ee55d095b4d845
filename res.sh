#!/usr/bin/env bash
# Run by the build (pom.xml): unpacks the AARs that Maven copied to target/aar, puts their classes
# on the class path, makes R with Debian's aapt and tells Robolectric where the app's resources are.
set -euo pipefail
t=$PWD/target
rm -rf "$t/aars" "$t/gen"
mkdir -p "$t/aars" "$t/gen" "$t/classes" "$t/test-classes/com/android/tools"
res=()
pkgs=com.quexin.pickmedialib
for a in "$t"/aar/*.aar; do
  d=$t/aars/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "$t/classes"
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  # Debian's aapt reads neither <id name="x"/> nor a format on an android: attr in a styleable.
  find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
    -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//' {} +
  res+=(-S "$d/res")
  pkgs+=:$(sed -nE 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
done
aapt package -f -m -J "$t/gen" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -F "$t/app.ap_" --extra-packages "$pkgs"
# aapt refuses the assets' Chinese file names, so they go into the package as a plain zip update.
jar -uMf "$t/app.ap_" -C src/main assets
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.seltarix.sound.zsix
END
