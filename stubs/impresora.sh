#!/bin/bash
# Sustituto de la impresora ESC/POS de tiquetes (un dispositivo que aqui no hay): una cola CUPS
# llamada como el CMD de la oficina de partida (TIQUETES), cuyo dispositivo es
# socket://127.0.0.1:9100, donde socat escucha y agrega lo que recibe al archivo TIQUETES_ARCHIVO
# (/tmp/tiquetes.prn si no se da). Alli se leen los tiquetes.
set -e
TIQUETES_ARCHIVO="${TIQUETES_ARCHIVO:-/tmp/tiquetes.prn}"

if ! command -v cupsd >/dev/null || ! command -v socat >/dev/null || ! command -v lpr >/dev/null; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq cups cups-bsd socat >/dev/null
fi

pgrep -x cupsd >/dev/null || /usr/sbin/cupsd
pkill -f "TCP-LISTEN:9100" 2>/dev/null || true
: > "$TIQUETES_ARCHIVO"
nohup socat -u TCP-LISTEN:9100,bind=127.0.0.1,fork,reuseaddr "OPEN:$TIQUETES_ARCHIVO,creat,append" >/dev/null 2>&1 &

for i in $(seq 50); do
    lpstat -r 2>/dev/null | grep -q "is running" && break
    sleep 0.2
done
lpadmin -p TIQUETES -E -v socket://127.0.0.1:9100 -m raw 2>/dev/null || lpadmin -p TIQUETES -E -v socket://127.0.0.1:9100
cupsenable TIQUETES
cupsaccept TIQUETES
echo "Impresora TIQUETES -> $TIQUETES_ARCHIVO"
