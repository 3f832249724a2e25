#!/bin/bash
# Resources step of the Maven build (generate-sources): unzips the classes of each AAR onto the class path
# (test-only AARs onto the test class path alone), compiles src/main/res with every AAR's res through
# Debian's aapt, writes R for the app's packages and the AARs', R2 for ButterKnife, and the resources APK
# with the test_config.properties that Robolectric reads.
set -e
base=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-$base/target}
cd "$base"
rm -rf "$out/aarx" "$out/gen"
mkdir -p "$out/aarx" "$out/gen" "$out/classes" "$out/test-classes/com/android/tools"

pkgs=(com.talnofen.main_qwdd com.support.common); resargs=()
for aar in "$out"/aar/all/*.aar; do
  n=$(basename "$aar" .aar); d=$out/aarx/$n
  if [ -f "$out/aar/main/$n.aar" ]; then dest=$out/classes; else dest=$out/test-classes; fi
  mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$dest" && unzip -qq -o "$jar" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ])
  done
  [ "$dest" = "$out/classes" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resargs+=(-S "$d/res"); pkgs+=("$p")
  elif [ -s "$d/R.txt" ]; then pkgs+=("$p"); fi
done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/gen" -F "$out/resources.ap_" \
  --extra-packages "$extra"

# ButterKnife's R2 for the library package: the same constants under the name R2.
r=$out/gen/com/talnofen/main_qwdd
sed 's/\bclass R\b/class R2/' "$r/R.java" > "$r/R2.java"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.velnono.qwxk
P
