#!/usr/bin/env bash
# Stand-in for the app's backend: stops the server that start.sh started.
PIDFILE="$(dirname "$0")/../../.backend/server.pid"
if [ ! -f "$PIDFILE" ]; then
  echo "backend stand-in not running (no pid file)"
  exit 0
fi
pid="$(cat "$PIDFILE")"
# only if that pid still is our server (pids get reused)
if [ -n "$pid" ] && grep -qa stubs/backend/server.py "/proc/$pid/cmdline" 2>/dev/null; then
  kill "$pid"
  for _ in $(seq 50); do kill -0 "$pid" 2>/dev/null || break; sleep 0.1; done
  echo "backend stand-in stopped (pid $pid)"
fi
rm -f "$PIDFILE"
