#!/bin/sh
# Builds the dt-utils stand-in (dt_utils.c) into $1/libdt-utils.so with the machine's gcc,
# against the JNI headers of the JDK that runs the build.
set -e
OUT=${1:?output directory}
JDK=${2:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$OUT"
gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" -o "$OUT/libdt-utils.so" "$(dirname "$0")/dt_utils.c"
