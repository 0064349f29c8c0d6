#!/usr/bin/env bash
# Starts the MQTT broker (Debian's mosquitto with tools/mosquitto.conf, 127.0.0.1:1893) in the background, unless
# something already listens there.
cd "$(dirname "$0")"
up() { (exec 3<>/dev/tcp/127.0.0.1/1893) 2>/dev/null; }
up && exit 0
/usr/sbin/mosquitto -c mosquitto.conf -d
for _ in $(seq 50); do up && exit 0; sleep 0.1; done
echo "mosquitto did not start on 127.0.0.1:1893" >&2
exit 1
