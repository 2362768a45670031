#!/usr/bin/env bash
# Stand-in for the app's backend: makes what is missing in .backend/ (cert, trust store, hosts file),
# then (re)starts server.py ("$@" passed on) in the background and waits until it accepts.
set -euo pipefail
cd "$(dirname "$0")/../.."
B=.backend
mkdir -p $B
quiet() { local out; out="$("$@" 2>&1)" || { echo "$out" >&2; echo "failed: $1" >&2; exit 1; }; }
if [ ! -f $B/cert.pem ] || [ ! -f $B/key.pem ]; then
  quiet openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=m.fuelshop.example \
    -addext subjectAltName=DNS:m.fuelshop.example -keyout $B/key.pem -out $B/cert.pem
  rm -f $B/trust.p12
fi
[ -f $B/trust.p12 ] || quiet keytool -importcert -noprompt -storetype PKCS12 -alias fuelshop \
  -file $B/cert.pem -keystore $B/trust.p12 -storepass changeit
[ -f $B/hosts ] || echo "127.0.0.1 m.fuelshop.example" > $B/hosts

bash stubs/backend/stop.sh > /dev/null
nohup python3 stubs/backend/server.py "$@" > $B/server.log 2>&1 < /dev/null &
pid=$!
echo $pid > $B/server.pid
# up = alive, its port logged (after bind) and accepting; 10 s at most
for _ in $(seq 100); do
  kill -0 $pid 2>/dev/null || break
  port=$(sed -n 's/.*listening on https:[/][/]127.0.0.1:\([0-9]*\).*/\1/p' $B/server.log)
  if [ -n "$port" ] && (exec 3<> "/dev/tcp/127.0.0.1/$port") 2>/dev/null; then
    echo "backend stand-in up on port $port (pid $pid), log $B/server.log"
    exit 0
  fi
  sleep 0.1
done
echo "backend stand-in did not start; see $B/server.log" >&2
tail -n 20 $B/server.log >&2 || true
kill $pid 2>/dev/null || true
rm -f $B/server.pid
exit 1
