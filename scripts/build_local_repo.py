#!/usr/bin/env python3
"""Turn deps/closure.txt into a project-local Maven file repository (aar-repo):
  * every AAR -> its classes.jar, installed as  aar.<groupId>:<artifactId>:<version>:jar
    (plus libs/*.jar inside the AAR as classifier libN); res/, R.txt, manifest kept in
    aar-work/<g>/<a>/ for the aapt step;
  * KMP root modules (which have an -android/-jvm sibling) are dropped;
  * two aggregator POMs local.robo.deps:android-main:1 / android-test:1 (packaging pom)
    list the flattened closure with <exclusions>*:*</exclusions>, so Maven does no
    further transitive resolution.
Also writes aar-work/aars.txt: package|resdir  (dependency order) for aapt."""
import re, subprocess, sys, pathlib, zipfile, shutil, hashlib, os
ROOT = pathlib.Path(__file__).resolve().parent.parent
REPO, WORK, FLAT = ROOT / "aar-repo", ROOT / "aar-work", ROOT / "deps" / "flat"
entries = [l.split(":") for l in (ROOT / "deps/closure.txt").read_text().split()]
names = {(g, a) for g, a, v, t, s in entries}
keep = [e for e in entries if e[3] != "pom"
        and not ((e[0], e[1] + "-android") in names or (e[0], e[1] + "-jvm") in names)]

# 1. download exactly these artifacts (no transitives)
FLAT.mkdir(parents=True, exist_ok=True)
deps = "".join(
    f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
    f"<type>{t}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
    f"</exclusion></exclusions></dependency>\n" for g, a, v, t, s in keep)
(FLAT / "pom.xml").write_text(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>local.robo</groupId><artifactId>flat</artifactId><version>1</version><packaging>pom</packaging>
<dependencies>
{deps}</dependencies></project>
""")
r = subprocess.run(["mvn", "-B", "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:list",
                    "-DoutputAbsoluteArtifactFilename=true", "-DoutputFile=list.txt"],
                   cwd=FLAT, capture_output=True, text=True)
if r.returncode: sys.exit(r.stdout[-4000:])
path = {}
for l in (FLAT / "list.txt").read_text().splitlines():
    m = re.match(r"\s*([\w.\-]+):([\w.\-]+):(\w+):([\w.\-]+):\w+:(/\S+)", l)
    if m: path[(m.group(1), m.group(2))] = m.group(5)

# 2. local repo
shutil.rmtree(REPO, ignore_errors=True); shutil.rmtree(WORK, ignore_errors=True)
def put(g, a, v, data: bytes, ext, classifier=None):
    d = REPO / g.replace(".", "/") / a / v
    d.mkdir(parents=True, exist_ok=True)
    f = d / f"{a}-{v}{'-' + classifier if classifier else ''}.{ext}"
    f.write_bytes(data)
    (f.parent / (f.name + ".sha1")).write_text(hashlib.sha1(data).hexdigest())
def pom(g, a, v, packaging="jar", body=""):
    put(g, a, v, f"""<?xml version="1.0" encoding="UTF-8"?>
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><packaging>{packaging}</packaging>
{body}</project>
""".encode(), "pom")

# aapt v1 (Debian) vs. AAR resources written for aapt2 + a newer framework:
#  - '<id name="x"/>' shorthand is aapt2-only -> '<item type="id" name="x"/>'
#  - attrs of a newer platform (e.g. android:lStar, API 31) are unknown to the
#    API-29 framework-res.apk -> drop those <attr>/<item> references.
FW = os.environ.get("ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk")
fw_attrs = set(re.findall(r"android:attr/(\w+)", subprocess.run(
    ["aapt", "dump", "resources", FW], capture_output=True, text=True).stdout))
def normalize(resdir):
    for f in resdir.glob("values*/*.xml"):
        s = f.read_text(encoding="utf-8"); o = s
        s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        def unknown(m): return m.group(2) not in fw_attrs
        s = re.sub(r'\s*<attr name="android:(\w+)"[^>]*/>',
                   lambda m: "" if m.group(1) not in fw_attrs else m.group(0), s)
        s = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                   lambda m: "" if m.group(1) not in fw_attrs else m.group(0), s)
        if s != o: f.write_text(s, encoding="utf-8")

agg = {"main": [], "test": []}
aars = []
X = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
for g, a, v, t, s in keep:
    p = path[(g, a)]
    if t == "aar":
        z = zipfile.ZipFile(p)
        w = WORK / g / a
        w.mkdir(parents=True)
        for n in z.namelist():
            if n.startswith("res/") or n in ("R.txt", "AndroidManifest.xml", "public.txt"):
                z.extract(n, w)
        ng = "aar." + g
        if "classes.jar" in z.namelist():
            put(ng, a, v, z.read("classes.jar"), "jar"); pom(ng, a, v)
            agg[s].append(f"<dependency><groupId>{ng}</groupId><artifactId>{a}</artifactId><version>{v}</version>{X}</dependency>")
        for i, n in enumerate(sorted(x for x in z.namelist() if re.match(r"libs/[^/]+\.jar$", x))):
            put(ng, a, v, z.read(n), "jar", f"lib{i}")
            agg[s].append(f"<dependency><groupId>{ng}</groupId><artifactId>{a}</artifactId><version>{v}</version><classifier>lib{i}</classifier>{X}</dependency>")
        if (w / "res").is_dir(): normalize(w / "res")
        pkg = re.search(r'package="([^"]+)"', (w / "AndroidManifest.xml").read_text()).group(1)
        if (w / "res").is_dir() or (w / "R.txt").exists():
            aars.append(f"{pkg}|{w / 'res' if (w / 'res').is_dir() else ''}|{s}")
    else:
        agg[s].append(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{X}</dependency>")
for s in agg:
    pom("local.robo.deps", f"android-{s}", "1", "pom",
        "<dependencies>\n" + "\n".join(agg[s]) + "\n</dependencies>\n")
# Maven caches artifacts of the file repository in ~/.m2: drop stale copies.
M2 = pathlib.Path(os.environ.get("M2_REPO", pathlib.Path.home() / ".m2/repository"))
for d in [M2 / "local/robo/deps"] + list(M2.glob("aar")):
    shutil.rmtree(d, ignore_errors=True)
(WORK / "aars.txt").write_text("\n".join(aars) + "\n")
print(f"aggregators: main={len(agg['main'])} test={len(agg['test'])}; aars with resources: {len(aars)}")
