#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml). Needs: aapt (apt), the JDK's `jar`.
#  1. unpacks every aar listed by dependency:build-classpath (target/aars.txt, target/test-aars.txt)
#  2. puts each aar's classes.jar (+ libs/*.jar) into target/classes (test-only aars: target/test-classes)
#  3. runs aapt once: R.java for the app package + every aar package + $EXTRA_PACKAGES,
#     and target/resources.ap_ (binary manifest + resources.arsc + res/ + assets/) for Robolectric.
set -euo pipefail

BASEDIR=${BASEDIR:-$(pwd)}
TARGET=${TARGET:-$BASEDIR/target}
APP_PACKAGE=${APP_PACKAGE:?APP_PACKAGE not set}
EXTRA_PACKAGES=${EXTRA_PACKAGES:-}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml   # aapt insists on this file name
RES=$BASEDIR/src/main/res
STUB_RES=$BASEDIR/stubs/res                     # resources of the stand-ins in stubs/
ASSETS=$BASEDIR/src/main/assets
GEN=$TARGET/generated-sources/r
AP=$TARGET/resources.ap_
STAMP=$TARGET/android-res.stamp
JAR=${JAR:-jar}                                   # pom passes ${java.home}/bin/jar

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# Skip when nothing changed since the last run (inputs: aar lists, manifest, res, assets, this script).
inputs=("$TARGET/aars.txt" "$TARGET/test-aars.txt" "$MANIFEST" "$RES" "$STUB_RES" "$0")
[ -d "$ASSETS" ] && inputs+=("$ASSETS")
if [ -f "$STAMP" ] && [ -f "$AP" ] && [ -z "$(find "${inputs[@]}" -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  echo "android-res: up to date"; exit 0
fi

# $1 = list written by dependency:build-classpath, $2 = unpack root, $3 = classes dir
unpack_all() {
  local list=$1 root=$2 classes=$3 i=0 aar dir jar
  rm -rf "$root"; mkdir -p "$root" "$classes"
  [ -s "$list" ] || return 0
  for aar in $(tr ':' ' ' < "$list"); do
    i=$((i + 1))
    dir=$root/$(printf '%02d' $i)-$(basename "$aar" .aar)    # keeps Maven's dependency order
    mkdir -p "$dir"
    (cd "$dir" && "$JAR" xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then (cd "$classes" && "$JAR" xf "$jar"); fi
    done
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
}

unpack_all "$TARGET/aars.txt"      "$TARGET/aars"      "$TARGET/classes"
unpack_all "$TARGET/test-aars.txt" "$TARGET/test-aars" "$TARGET/test-classes"

# -S / -A order = priority (first wins): the app's, then the aars' in Maven dependency order.
res_args=(-S "$RES" -S "$STUB_RES")
asset_args=()
[ -d "$ASSETS" ] && asset_args+=(-A "$ASSETS")
pkgs=()
for dir in "$TARGET"/aars/*/; do
  [ -d "$dir" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then asset_args+=(-A "$dir/assets"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then pkgs+=("$pkg"); fi
done
for pkg in $(echo "$EXTRA_PACKAGES" | tr ':,' '  '); do pkgs+=("$pkg"); done
extra_args=()
if [ ${#pkgs[@]} -gt 0 ]; then
  extra_args=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
fi

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  --custom-package "$APP_PACKAGE" "${extra_args[@]}" \
  -J "$GEN" -F "$AP"

touch "$STAMP"
echo "android-res: R.java for $APP_PACKAGE ${extra_args[*]} -> $GEN; resources -> $AP"
