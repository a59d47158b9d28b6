#!/usr/bin/env bash
# Finds the largest set of sources that compiles: builds, moves every file the compiler reports onto
# build/left-out.txt (path relative to src/main/java, a tab, the first error as the reason), and repeats.
# Usage: bash build/fixpoint.sh [extra mvn args]   (from the project's root)
set -uo pipefail
LIST=build/left-out.txt; LOG=${LOG:-target/fixpoint.log}
touch "$LIST"; mkdir -p target
for round in $(seq 1 60); do
  mvn -B -o -q compile -DskipTests "$@" > "$LOG" 2>&1 && { echo "round $round: compiles"; exit 0; }
  new=$(grep -oE '^\[ERROR\] (file://)?[^ ]*/src-main/[^ :]+\.(kt|java)[:\[][^ ]* .*' "$LOG" |
    sed -E 's#^\[ERROR\] (file://)?[^ ]*/src-main/([^ :]+\.(kt|java))[:\[][^ ]* (.*)#\2\t\4#' | sort -t$'\t' -k1,1 -u)
  [ -z "$new" ] && { echo "round $round: failed with no file named; see $LOG"; exit 1; }
  n=0
  while IFS=$'\t' read -r f why; do
    [ -f "src/main/java/$f" ] || { echo "not a source of src/main/java: $f (stubs?)"; continue; }
    grep -qxF -- "$f" <(cut -f1 "$LIST") || { printf '%s\tcompile: %s\n' "$f" "${why:0:160}" >> "$LIST"; n=$((n+1)); }
  done <<< "$new"
  echo "round $round: $n more left out ($(wc -l < "$LIST") in all)"
  [ "$n" = 0 ] && { echo "no progress; see $LOG"; exit 1; }
done
