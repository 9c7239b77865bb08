#!/usr/bin/env bash
# Android build step for a plain Maven build (no Gradle, no Android SDK).
# Called by exec-maven-plugin at generate-sources (see pom.xml). It:
#  1. unzips every AAR that Maven resolved (listed, in Maven's dependency order, by
#     dependency:build-classpath) and copies its classes.jar and libs/*.jar contents into
#     target/classes (main AARs) or target/test-classes (test-only AARs), so kotlinc, javac and
#     surefire see them;
#  2. copies the AARs' res/ folders and rewrites what aapt2 accepts and aapt v1 rejects:
#     <id name="x"/>, <attr format=".." name="android:x"/> inside declare-styleable,
#     <dimen>30%</dimen>, and <macro> (inlined);
#  3. declares every "@+id/x" of the app and the AARs in one values file, because aapt v1
#     can't resolve a forward "@id/x" reference inside a layout;
#  4. runs aapt v1: R.java for the app package and for every AAR package whose R.txt is not
#     empty (--extra-packages: same ids everywhere, final constants), and the binary resource
#     apk (target/resources.ap_) that Robolectric loads;
#  5. writes com/android/tools/test_config.properties (into target/test-classes) for Robolectric.
# Needs bash, unzip, sed, grep and aapt (Debian: apt-get install aapt unzip).
set -euo pipefail

BASEDIR=$1          # ${project.basedir}
TARGET=$2           # ${project.build.directory}
APP_PACKAGE=$3      # e.g. com.example.app
FRAMEWORK_RES=$4    # framework-res.apk, or a directory holding resources.arsc + AndroidManifest.xml
MODULE_PACKAGES=${5:-}  # the in-tree modules' own R packages, joined by ':' (they share the app's resources)
AAPT=${AAPT:-aapt}

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
WORK=$TARGET/aar
CLASSES=$TARGET/classes
TEST_CLASSES=$TARGET/test-classes
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_

for tool in "$AAPT" unzip sed grep; do
  command -v "$tool" >/dev/null || { echo "android-resources.sh: '$tool' not found (apt-get install aapt unzip)" >&2; exit 1; }
done
[ -e "$FRAMEWORK_RES" ] || { echo "android-resources.sh: framework resources $FRAMEWORK_RES missing" >&2; exit 1; }

rm -rf "$WORK/main" "$WORK/test" "$WORK/res" "$WORK/ids" "$GEN"
mkdir -p "$WORK/main" "$WORK/test" "$WORK/res" "$WORK/ids/values" "$GEN" "$CLASSES" "$TEST_CLASSES/com/android/tools"

# $1: file written by dependency:build-classpath (AAR paths joined by ':'), $2: unpack dir, $3: classes dir
unpack_aars() {
  local list=$1 dest=$2 classes=$3 i=0 f d j
  [ -s "$list" ] || return 0
  while IFS= read -r f || [ -n "$f" ]; do  # the list ends with no newline
    [ -n "$f" ] || continue
    i=$((i + 1))
    d=$dest/$(printf '%03d' "$i")-$(basename "$f" .aar)
    mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$classes"; fi
    for j in "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes"; fi
    done
  done < <(tr ':' '\n' < "$list")
  rm -f "$classes/META-INF/MANIFEST.MF"
}
unpack_aars "$WORK/main.list" "$WORK/main" "$CLASSES"
unpack_aars "$WORK/test.list" "$WORK/test" "$TEST_CLASSES"

RES_ARGS=()
PACKAGES=()
if [ -d "$APP_RES" ]; then RES_ARGS+=(-S "$APP_RES"); fi
RES_ARGS+=(-S "$WORK/ids")
for d in "$WORK"/main/*/; do
  d=${d%/}
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$WORK/res/$n"
    find "$WORK/res/$n" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    RES_ARGS+=(-S "$WORK/res/$n")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    if [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ]; then PACKAGES+=("$p"); fi
  fi
done

# aapt2's <macro> (material >= 1.9): inline every @macro/x reference, then drop the definitions.
D=$'\001'   # sed delimiter that can't occur in a resource value
grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$WORK/res" --include='*.xml' \
  | sed -E -e 's/[&\\]/\\&/g' -e "s${D}<macro name=\"([^\"]+)\">([^<]*)</macro>${D}s\\${D}@macro/\\1([^A-Za-z0-9_]|\$)\\${D}\\2\\\\1\\${D}g${D}" \
  > "$WORK/macros.sed" || true
if [ -s "$WORK/macros.sed" ]; then
  echo "s${D}<macro name=\"[^\"]+\">[^<]*</macro>${D}${D}g" >> "$WORK/macros.sed"
  grep -rlE '@macro/|<macro ' "$WORK/res" --include='*.xml' | xargs -r sed -i -E -f "$WORK/macros.sed"
fi

{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  { [ -d "$APP_RES" ] && grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$APP_RES" --include='*.xml' || true
    grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$WORK/res" --include='*.xml' || true
  } | sed 's#^@+id/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} > "$WORK/ids/values/ids.xml"

ASSET_ARGS=()
if [ -d "$APP_ASSETS" ]; then ASSET_ARGS+=(-A "$APP_ASSETS"); fi
EXTRA_ARGS=()
if [ -n "$MODULE_PACKAGES" ]; then PACKAGES+=($(tr ':' ' ' <<< "$MODULE_PACKAGES")); fi
if [ ${#PACKAGES[@]} -gt 0 ]; then
  EXTRA_ARGS+=(--extra-packages "$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)")
fi

"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -J "$GEN" "${EXTRA_ARGS[@]}" \
  --output-text-symbols "$WORK" \
  -F "$APK"

cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
EOF
echo "android-resources.sh: $(ls "$WORK/main" | wc -l) main AARs, $(ls "$WORK/test" | wc -l) test AARs, R for $APP_PACKAGE + ${#PACKAGES[@]} library packages, $APK"
