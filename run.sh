#!/usr/bin/env bash
# Builds the app and runs all its tests under Robolectric; "./run.sh start" starts the app instead.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi
if [ "${1:-}" = start ]; then
    exec mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
fi
exec mvn -B -ntp test
