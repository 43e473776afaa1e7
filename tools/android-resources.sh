#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that copy-dependencies put in
# target/aars (and target/test-aars) onto the class paths, then has Debian's aapt make R and the
# resource package that Robolectric reads.
set -euo pipefail
target=$1
rdir=$2
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # aar folder, classes folder
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$target/aar/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir" "$2"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
        done
    done
}
rm -rf "$target/aar"
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"

res=() packages=()
for dir in "$target"/aar/*; do
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")

rm -rf "$rdir" && mkdir -p "$rdir"
aapt package -f -m --auto-add-overlay -J "$rdir" \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
    -A "$base/src/main/assets" -I "$framework" -F "$target/resources.ap_" \
    --extra-packages "$extra"
