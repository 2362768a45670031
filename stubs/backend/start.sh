#!/usr/bin/env bash
# Stand-in for the app's backend: prepares .backend/ (cert, trust store, hosts file) in the repo
# root and starts stubs/backend/server.py in the background on 127.0.0.1:443.
set -euo pipefail
ROOT="$(cd "$(dirname "${BASH_SOURCE[0]}")/../.." && pwd)"
cd "$ROOT"
mkdir -p .backend
quiet() { local out; out="$("$@" 2>&1)" || { echo "$out" >&2; echo "failed: $1" >&2; exit 1; }; }
if [ ! -f .backend/cert.pem ] || [ ! -f .backend/key.pem ]; then
  quiet openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=m.fuelshop.example \
    -addext subjectAltName=DNS:m.fuelshop.example -keyout .backend/key.pem -out .backend/cert.pem
  rm -f .backend/trust.p12
fi
if [ ! -f .backend/trust.p12 ]; then
  quiet keytool -importcert -noprompt -storetype PKCS12 -alias fuelshop -file .backend/cert.pem \
    -keystore .backend/trust.p12 -storepass changeit
fi
[ -f .backend/hosts ] || echo "127.0.0.1 m.fuelshop.example" > .backend/hosts

if [ -f .backend/server.pid ]; then
  old="$(cat .backend/server.pid)"
  # only kill it if that pid still is our server (pids get reused)
  if [ -n "$old" ] && grep -qa "stubs/backend/server.py" "/proc/$old/cmdline" 2>/dev/null; then
    kill "$old"
    for _ in $(seq 50); do kill -0 "$old" 2>/dev/null || break; sleep 0.1; done
  fi
  rm -f .backend/server.pid
fi

# the port to wait for: --port N / --port=N as passed on to server.py, else BACKEND_PORT, else 443
port="${BACKEND_PORT:-443}"
prev=""
for a in "$@"; do
  [ "$prev" = "--port" ] && port="$a"
  case "$a" in --port=*) port="${a#--port=}";; esac
  prev="$a"
done

nohup python3 stubs/backend/server.py "$@" > .backend/server.log 2>&1 < /dev/null &
echo $! > .backend/server.pid

# up = our process is alive, has bound the port (it logs "listening" after bind) and accepts
pid="$(cat .backend/server.pid)"
for _ in $(seq 100); do
  kill -0 "$pid" 2>/dev/null || break
  if grep -q "listening on" .backend/server.log && python3 -c 'import socket,sys; socket.create_connection(("127.0.0.1", int(sys.argv[1])), 0.5).close()' \
       "$port" 2>/dev/null; then
    echo "backend stand-in up on port $port (pid $pid), log .backend/server.log"
    exit 0
  fi
  sleep 0.1
done
echo "backend stand-in did not start; see .backend/server.log" >&2
tail -n 20 .backend/server.log >&2 || true
kill "$pid" 2>/dev/null || true
rm -f .backend/server.pid
exit 1
