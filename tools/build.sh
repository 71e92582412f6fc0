#!/bin/bash
# One command from a clean checkout: installs Debian's aapt and framework-res when missing, then
# builds and runs the tests with Maven. Extra arguments go to Maven (the README's start command
# passes -Dtest=StartExample).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi
exec mvn -B test "$@"
