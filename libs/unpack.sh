#!/bin/bash
# Unpacks each AAR in $1/aars: its classes (classes.jar, libs/*.jar) into $1/classes, the rest into
# $1/aar/<name>. Writes $1/aar/res-dirs.txt and $1/aar/packages.txt for aapt.
set -e
target=$1
mkdir -p "$target/classes" "$target/aar"
: > "$target/aar/res-dirs.txt"
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  rm -rf "$dir"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$target/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    echo "$dir/res" >> "$target/aar/res-dirs.txt"
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
(IFS=:; echo "${packages[*]}") > "$target/aar/packages.txt"
