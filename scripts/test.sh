#!/usr/bin/env bash
# Builds the program and runs its tests: MariaDB (scripts/db.sh), Xvfb and socat are installed
# from Debian's packages when missing.
set -e
cd "$(dirname "$0")/.."
need=""
command -v xvfb-run >/dev/null 2>&1 || need="$need xvfb xauth"
command -v socat >/dev/null 2>&1 || need="$need socat"
command -v mvn >/dev/null 2>&1 || need="$need maven"
if [ -n "$need" ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $need >/dev/null
fi
scripts/db.sh
xvfb-run -a -s "-screen 0 1280x1024x24" mvn -B package
