#!/bin/sh
# Called by exec-maven-plugin (generate-sources): sh android-prep.sh <basedir> <build dir>
# Expects the AARs that maven-dependency-plugin copied into <build dir>/aars (app) and
# <build dir>/aars-test (test only). Writes target/classes, target/test-classes,
# target/generated-sources/r (R.java files) and target/quiz.ap_ (resources + assets).
set -eu
BASE=$1
T=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$T/generated-sources/r
rm -rf "$GEN" "$T/exploded"
mkdir -p "$GEN" "$T/classes" "$T/test-classes"

# 1. Explode each AAR; its classes.jar and libs/*.jar go into target/classes
#    (test-only AARs such as androidx.test:monitor into target/test-classes).
for pair in aars:classes aars-test:test-classes; do
  for aar in "$T/${pair%%:*}"/*.aar; do
    if [ ! -f "$aar" ]; then continue; fi
    x=$T/exploded/${pair%%:*}/$(basename "$aar" .aar)
    mkdir -p "$x"
    unzip -qo "$aar" -d "$x"
    # aapt v1 knows no <id name=".."/> (aapt2 does): rewrite as <item type="id" name=".."/>
    if [ -d "$x/res" ]; then
      find "$x/res" -path '*/values*' -name '*.xml' -exec \
        sed -i 's#<id\([[:space:]][^>]*\)/>#<item type="id"\1/>#g' {} +
    fi
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$T/${pair#*:}"; fi
    done
  done
done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

# 2. Resources: the app's res first (first -S wins), then each AAR's res as an overlay;
#    an R class for the app and one for each AAR package that has resources.
set -- -S "$BASE/src/main/res"
PKGS=
for x in "$T"/exploded/aars/*/; do
  if [ -z "$(find "${x}res" -type f 2>/dev/null | head -n 1)" ]; then continue; fi
  set -- "$@" -S "${x}res"
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "${x}AndroidManifest.xml" | head -n 1)
  PKGS=$PKGS${PKGS:+:}$p
done
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "$@" -A "$BASE/src/main/assets" \
  -I "$FW" -J "$GEN" --extra-packages "$PKGS" -F "$T/quiz.ap_"
