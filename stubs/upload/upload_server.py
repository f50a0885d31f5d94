# Stand-in for the vendor's upload server (the feedback uploads of app.upload.QiniuUploader), written
# from the client's calls: it hands out the access and secret key, checks each request's upload token
# (the policy signed with the secret key, for this key in the bucket, not past its deadline), stores
# the parts of an upload, joins them under the object's key and serves what is stored.
# Run: python3 upload_server.py PORT STORE_DIR
import base64
import hashlib
import hmac
import json
import os
import sys
import time
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

ACCESS_KEY = "mind-access"
SECRET_KEY = "mind-secret"
STORE = os.path.abspath(sys.argv[2] if len(sys.argv) > 2 else ".")
PARTS = {}


def b64decode(text):
    return base64.urlsafe_b64decode(text + "=" * (-len(text) % 4))


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, body, kind="application/json"):
        data = body if isinstance(body, bytes) else json.dumps(body).encode()
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def body(self):
        return self.rfile.read(int(self.headers.get("Content-Length", 0)))

    def upload_path(self):
        # /buckets/<bucket>/objects/<url-safe base64 key>/uploads[/<id>[/<part>]]
        p = self.path.strip("/").split("/")
        if len(p) < 5 or p[0] != "buckets" or p[2] != "objects" or p[4] != "uploads":
            return None
        return p[1], b64decode(p[3]).decode(), p[5:]

    def authorized(self, bucket, key):
        auth = self.headers.get("Authorization", "")
        if not auth.startswith("UpToken "):
            return False
        try:
            access, sign, policy = auth[len("UpToken "):].split(":")
            expected = base64.urlsafe_b64encode(hmac.new(SECRET_KEY.encode(), policy.encode(), hashlib.sha1).digest()).decode()
            rule = json.loads(b64decode(policy))
        except ValueError:
            return False
        return (access == ACCESS_KEY and hmac.compare_digest(sign, expected)
                and rule.get("scope") == bucket + ":" + key and rule.get("deadline", 0) >= time.time())

    def do_GET(self):
        if self.path == "/keys":
            return self.answer(200, {"access_key": ACCESS_KEY, "secret_key": SECRET_KEY})
        path = os.path.normpath(os.path.join(STORE, self.path.lstrip("/")))
        if not path.startswith(STORE + os.sep) or not os.path.isfile(path):
            return self.answer(404, {"error": "no such file"})
        with open(path, "rb") as f:
            self.answer(200, f.read(), "application/octet-stream")

    def do_POST(self):
        target = self.upload_path()
        if target is None:
            return self.answer(404, {"error": "unknown path"})
        bucket, key, rest = target
        if not self.authorized(bucket, key):
            return self.answer(401, {"error": "bad token"})
        if not rest:
            upload_id = uuid.uuid4().hex
            PARTS[upload_id] = {}
            return self.answer(200, {"uploadId": upload_id, "expireAt": int(time.time()) + 7 * 86400})
        parts = PARTS.pop(rest[0], None)
        if parts is None:
            return self.answer(404, {"error": "no such upload"})
        data = b""
        for part in json.loads(self.body())["parts"]:
            stored = parts.get(part["partNumber"])
            if stored is None or hashlib.md5(stored).hexdigest() != part["etag"]:
                return self.answer(400, {"error": "part %s missing" % part["partNumber"]})
            data += stored
        path = os.path.normpath(os.path.join(STORE, bucket, key))
        if not path.startswith(STORE + os.sep):
            return self.answer(400, {"error": "bad key"})
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "wb") as f:
            f.write(data)
        self.answer(200, {"key": bucket + "/" + key, "hash": hashlib.sha1(data).hexdigest()})

    def do_PUT(self):
        target = self.upload_path()
        if target is None or len(target[2]) != 2 or target[2][0] not in PARTS:
            return self.answer(404, {"error": "no such upload"})
        bucket, key, (upload_id, number) = target
        if not self.authorized(bucket, key):
            return self.answer(401, {"error": "bad token"})
        data = self.body()
        PARTS[upload_id][int(number)] = data
        digest = hashlib.md5(data).hexdigest()
        self.answer(200, {"etag": digest, "md5": digest})


ThreadingHTTPServer(("localhost", int(sys.argv[1])), Handler).serve_forever()
