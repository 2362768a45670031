#!/usr/bin/env bash
# Stand-in for the app's backend: stops the server started by stubs/backend/start.sh.
ROOT="$(cd "$(dirname "${BASH_SOURCE[0]}")/../.." && pwd)"
PIDFILE="$ROOT/.backend/server.pid"
if [ -f "$PIDFILE" ]; then
  pid="$(cat "$PIDFILE")"
  if [ -n "$pid" ] && grep -qa "stubs/backend/server.py" "/proc/$pid/cmdline" 2>/dev/null; then
    kill "$pid"
    for _ in $(seq 50); do kill -0 "$pid" 2>/dev/null || break; sleep 0.1; done
    echo "backend stand-in stopped (pid $pid)"
  fi
  rm -f "$PIDFILE"
else
  echo "backend stand-in not running (no pid file)"
fi
