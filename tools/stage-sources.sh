#!/usr/bin/env bash
# Copies the sources that are in the build into one folder that kotlinc and javac both compile:
# src/main/java less the files and folders listed in build-excludes.txt (one path a line, relative
# to src/main/java; '#' starts a comment), plus the stand-ins in stubs/java.
set -euo pipefail
BASEDIR=$1
DEST=$2
rm -rf "$DEST"
mkdir -p "$DEST"
cp -r "$BASEDIR/src/main/java/." "$DEST/"
if [ -d "$BASEDIR/stubs/java" ]; then cp -r "$BASEDIR/stubs/java/." "$DEST/"; fi
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASEDIR/build-excludes.txt" | while IFS= read -r path; do
  [ -n "$path" ] || continue
  rm -rf "${DEST:?}/$path"
done
echo "stage-sources.sh: $(find "$DEST" -name '*.kt' | wc -l) Kotlin and $(find "$DEST" -name '*.java' | wc -l) Java files"
