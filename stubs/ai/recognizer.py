#!/usr/bin/env python3
"""Stand-in for the vendor's recognition servers (the map-from-photo server the code names as
api.example:13789 and the formula/chemistry recognizer it names as recognizer.example:13889).
It does no recognition: it reads the multipart POST the app sends (a "file" part holding an image,
the device id in the Authorization header) and answers in the shape the app reads, built from the
posted image (its name, size and pixel dimensions). A request without the header, without a
"file" part or whose file is no PNG/JPEG image gets 400.

  POST /upload     markdown text (newlines escaped as \\n), read by ImageUploadTask, UploadMindMapJob
  POST /latex      JSON {"formula", "image_url"}, read by FormulaRecognizer.recognizeLatex
  POST /chemistry  a JSON string, read by FormulaRecognizer.recognizeChemistry
  GET  /files/<n>  the image posted to /latex, which image_url names

Usage: python3 stubs/ai/recognizer.py [port]   (default 8089, on localhost)
"""
import hashlib
import json
import re
import struct
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

files = {}


def image_size(data):
    """(kind, width, height) of a PNG or JPEG image, or None."""
    if data[:8] == b"\x89PNG\r\n\x1a\n" and data[12:16] == b"IHDR":
        w, h = struct.unpack(">II", data[16:24])
        return "PNG", w, h
    if data[:2] == b"\xff\xd8":
        i = 2
        while i + 9 < len(data):
            if data[i] != 0xFF:
                return None
            marker = data[i + 1]
            length = struct.unpack(">H", data[i + 2:i + 4])[0]
            if 0xC0 <= marker <= 0xCF and marker not in (0xC4, 0xC8, 0xCC):
                h, w = struct.unpack(">HH", data[i + 5:i + 9])
                return "JPEG", w, h
            i += 2 + length
    return None


def file_part(content_type, body):
    """(file name, bytes) of the multipart body's "file" part, or None."""
    m = re.search(r'boundary="?([^";]+)"?', content_type or "")
    if not m or not content_type.startswith("multipart/form-data"):
        return None
    for part in body.split(b"--" + m.group(1).encode())[1:-1]:
        head, sep, data = part.partition(b"\r\n\r\n")
        if not sep:
            continue
        head = head.decode("utf-8", "replace")
        if not re.search(r'name="?file"?(;|\s|$)', head, re.M):
            continue
        name = re.search(r'filename="?([^";\r\n]+)"?', head)
        return (name.group(1) if name else "image"), data[:-2] if data.endswith(b"\r\n") else data
    return None


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, text, kind="text/plain; charset=utf-8"):
        data = text.encode("utf-8") if isinstance(text, str) else text
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        data = files.get(self.path[len("/files/"):]) if self.path.startswith("/files/") else None
        if data is None:
            return self.answer(404, "not found")
        self.answer(200, data, "image/png" if data[:4] == b"\x89PNG" else "image/jpeg")

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        if self.path not in ("/upload", "/latex", "/chemistry"):
            return self.answer(404, "not found")
        if not self.headers.get("Authorization"):
            return self.answer(400, "no device id")
        part = file_part(self.headers.get("Content-Type"), body)
        if part is None:
            return self.answer(400, "no file part")
        name, data = part
        size = image_size(data)
        if size is None:
            return self.answer(400, "not an image")
        kind, w, h = size
        stem = name.rsplit("/", 1)[-1].rsplit(".", 1)[0]
        if self.path == "/upload":
            lines = ["# " + stem, "## %s image" % kind, "### %d x %d px" % (w, h), "### %d bytes" % len(data)]
            return self.answer(200, "\\n".join(lines))
        if self.path == "/chemistry":
            return self.answer(200, json.dumps("C%dH%d" % (w, h)), "application/json")
        key = hashlib.sha1(data).hexdigest() + (".png" if kind == "PNG" else ".jpg")
        files[key] = data
        url = "http://%s/files/%s" % (self.headers.get("Host"), key)
        self.answer(200, json.dumps({"formula": "%d \\times %d" % (w, h), "image_url": url}), "application/json")


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
    ThreadingHTTPServer(("localhost", port), Handler).serve_forever()
