#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).
#  1. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath)
#  2. rewrites four aapt2-era idioms in the unpacked library res/ so Debian's aapt (v1) takes them
#  3. runs aapt once: R.java for the app package + every extra package (app's own + libraries'),
#     the binary resource APK Robolectric loads, and R.txt
#  4. extracts each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (test-scope AARs), which puts them on Maven's class paths.
# Inputs come as NAME=VALUE arguments (see pom.xml).
set -euo pipefail
for kv in "$@"; do declare "${kv%%=*}=${kv#*=}"; done
: "${AAPT:=aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${MANIFEST:?}" "${RES_DIRS:?}" "${APP_PACKAGE:?}" "${AAR_LIST:?}" "${ALL_AAR_LIST:?}" "${WORK:?}" "${GEN:?}" "${CLASSES:?}" "${TEST_CLASSES:?}"
: "${EXTRA_PACKAGES:=}" "${ASSETS:=}"

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

extract() { # zip dest
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"
  else python3 -c 'import sys,zipfile; zipfile.ZipFile(sys.argv[1]).extractall(sys.argv[2])' "$1" "$2"; fi
}

# aapt v1 (Android 10) rejects four things that aapt2-era libraries ship; each rewrite keeps the meaning:
#  <id name="x"/>                          -> <item type="id" name="x"/>      (values)
#  <attr format="..." name="android:x"/>   -> <attr name="android:x"/>        (framework attrs already have a format)
#  <dimen name="x">30%</dimen>             -> <item name="x" type="dimen" format="fraction">30%</item>
#  "@id/x" in layouts etc.                 -> "@+id/x"   (aapt v1 cannot resolve ids declared later in a file)
normalize() { # resdir
  find "$1" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
    -e 's#<id([[:space:]]+)name=#<item type="id"\1name=#g' \
    -e 's#(<attr[[:space:]]+)format="[^"]*"[[:space:]]+(name="android:)#\1\2#g' \
    -e 's#(<attr[[:space:]]+name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  find "$1" -mindepth 2 -name '*.xml' -type f ! -path '*/values*/*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}

mkdir -p "$WORK/aar" "$CLASSES" "$TEST_CLASSES"
res_args=()
for d in ${RES_DIRS//:/ }; do [ -d "$d" ] && res_args+=(-S "$d"); done
pkgs=()
for d in ${EXTRA_PACKAGES//:/ }; do pkgs+=("$d"); done

unpack_list() { # listfile classes-dir [skip-listfile]  (lists = ':'-separated .aar paths in Maven's order)
  local list skip; list=$(cat "$1" 2>/dev/null || true); skip=":$(cat "${3:-/dev/null}" 2>/dev/null || true):"
  for aar in ${list//:/ }; do
    case "$aar" in *.aar) ;; *) continue ;; esac
    # skip by file name too: a jetified main AAR has another path than its original in the test list
    case "$skip" in *":$aar:"*|*"/$(basename "$aar"):"*) continue ;; esac
    local dir="$WORK/aar/$(basename "$aar" .aar)"
    if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; extract "$aar" "$dir"
      [ -d "$dir/res" ] && normalize "$dir/res"
      touch "$dir/.stamp"
    fi
    [ -f "$dir/classes.jar" ] && extract "$dir/classes.jar" "$2"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && extract "$j" "$2"; done
    echo "$dir"
  done
}

main_dirs=$(unpack_list "$AAR_LIST" "$CLASSES")
test_dirs=$(unpack_list "$ALL_AAR_LIST" "$TEST_CLASSES" "$AAR_LIST")
# test-scope AARs (androidx.test:monitor, espresso-idling-resource from Robolectric) only add classes
for dir in $main_dirs; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  # libraries whose R.txt is empty never reference their R class
  if [ -s "$dir/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$APP_PACKAGE" | sort -u | paste -sd: -)

rm -rf "$WORK/gen"; mkdir -p "$WORK/gen" "$GEN"
asset_args=(); [ -n "$ASSETS" ] && [ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")
cmd=("$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res_args[@]}" "${asset_args[@]}" \
  --custom-package "$APP_PACKAGE" --extra-packages "$extra" \
  -J "$WORK/gen" -F "$WORK/resources.ap_" --output-text-symbols "$WORK")
printf '%q ' "${cmd[@]}" > "$WORK/aapt-command.txt"; echo >> "$WORK/aapt-command.txt"
"${cmd[@]}"

# copy only R.java files that changed, so that an unchanged R is not recompiled (mtime check)
(cd "$WORK/gen" && find . -name '*.java') | while read -r f; do
  cmp -s "$WORK/gen/$f" "$GEN/$f" || { mkdir -p "$(dirname "$GEN/$f")"; cp "$WORK/gen/$f" "$GEN/$f"; }
done
(cd "$GEN" && find . -name '*.java') | while read -r f; do [ -f "$WORK/gen/$f" ] || rm -f "$GEN/$f"; done
