#!/usr/bin/env bash
# Builds RDSFMSolo and runs its tests in Robolectric. Extra arguments go to Maven, so
# `bash build.sh -Dtest=StartApp` starts the app instead. Installs the Debian packages the build
# needs (Debian's aapt and its API 29 framework-res) when they are missing.
set -euo pipefail
cd "$(dirname "$0")"
missing=()
command -v mvn >/dev/null || missing+=(maven)
command -v aapt >/dev/null || missing+=(aapt)
command -v unzip >/dev/null || missing+=(unzip)
[ -f /usr/share/android-framework-res/framework-res.apk ] || missing+=(android-framework-res)
if [ ${#missing[@]} -gt 0 ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${missing[@]}"
fi
exec mvn -B -ntp test "$@"
