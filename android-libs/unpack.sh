#!/bin/bash
# Unpacks each AAR that Maven copied to $1/aars: its classes (and libs/*.jar) go into $1/classes,
# its res/ stays in $1/unpacked/<name>/res for aapt. Writes $1/aapt-res.txt (one res folder a
# line) and $1/aapt-packages.txt (the library packages that get an R class).
set -e
target="$1"
rm -rf "$target/unpacked"
mkdir -p "$target/unpacked" "$target/classes"
: > "$target/aapt-res.txt"
: > "$target/aapt-packages.txt"
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/unpacked/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # Debian's aapt rejects <id name="..."/> in values; the same id as an item compiles.
        # API 29's framework has no android:lStar (API 31); core's color-state-list styleable keeps
        # an index of that name as a plain attribute, which nothing on API 29 sets.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec \
            sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#g' {} +
        echo "$dir/res" >> "$target/aapt-res.txt"
        sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$target/aapt-packages.txt"
    fi
done
