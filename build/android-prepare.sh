#!/usr/bin/env bash
# Prepares the Android side of the Maven build (run by pom.xml in generate-sources).
#  1. copies src/main/java to $OUT/src-main, less the files listed in compile-excludes.txt;
#  2. unpacks each AAR and puts its classes on the class path (unzipped into $OUT/classes);
#  3. runs Debian's aapt over src/main/res and the AARs' res/: R.java for the app and every
#     library package, and the .ap_ that Robolectric reads (named in test_config.properties).
set -euo pipefail
OUT=${1:-target}
EXCLUDES=${2:-compile-excludes.txt}
ROOT=$(pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$OUT/src-main"
mkdir -p "$OUT/src-main" "$OUT/classes" "$OUT/generated-sources/r" "$OUT/test-classes/com/android/tools"
cp -rp src/main/java/. "$OUT/src-main/"
if [ -f "$EXCLUDES" ]; then
  { grep -vE '^\s*(#|$)' "$EXCLUDES" || true; } | while read -r f; do
    rm -rf "$OUT/src-main/"$f
  done
fi

for f in "$OUT"/aar-files/*.aar; do
  d="$OUT/aars/$(basename "$f" .aar)"
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$f" -d "$d"; }
done

RES_ARGS=(-S "$ROOT/src/main/res")
PACKAGES=()
for aar in "$OUT"/aars/*/; do
  [ -f "$aar/AndroidManifest.xml" ] || continue
  stamp="$aar/.prepared"
  if [ ! -f "$stamp" ]; then
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$OUT/classes" -x 'META-INF/*' 2>/dev/null || true
    for jar in "$aar"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$OUT/classes" -x 'META-INF/*' 2>/dev/null || true
    done
    # This aapt rejects <id name="x"/> inside <resources>; it takes the <item type="id"/> form.
    if [ -d "$aar/res" ]; then
      find "$aar/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    fi
    touch "$stamp"
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    RES_ARGS+=(-S "$aar/res")
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")

ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A "$ROOT/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$OUT/generated-sources/r" \
  -F "$OUT/app.ap_"

mkdir -p "$OUT/merged-assets"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$(cd "$OUT" && pwd)/app.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$( [ -d src/main/assets ] && echo "$ROOT/src/main/assets" || echo "$(cd "$OUT" && pwd)/merged-assets")
android_custom_package=com.cytevia.desktopdatecountdown
EOF
