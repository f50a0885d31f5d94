#!/usr/bin/env python3
"""Resolve the AAR-bearing dependency closure of deps/pom.template.xml with Maven,
emulating Gradle's 'highest version wins'.  Why: androidx POMs pin sibling versions
with hard ranges like [1.10.0] (plain Maven reports conflicts) and some POMs refer
to AARs without <type>aar</type> (Maven then treats g:a:jar and g:a:aar as two
different artifacts).  Loop: mvn dependency:tree -Dverbose (collection only, POMs);
pin every groupId:artifactId (both types) to the highest version seen; repeat until
stable.  Output deps/closure.txt lines:  g:a:version:packaging:scope(main|test)"""
import re, subprocess, sys, pathlib, os
ROOT = pathlib.Path(__file__).resolve().parent.parent
HERE = ROOT / "deps"
TPL = (HERE / "pom.template.xml").read_text()
DEP_PLUGIN = "org.apache.maven.plugins:maven-dependency-plugin:3.8.1"
M2 = pathlib.Path(os.environ.get("M2_REPO", pathlib.Path.home() / ".m2/repository"))

def clean(v):
    v = v.strip("[]()").split(",")
    return [x for x in v if x][-1]

def vkey(v):
    k = []
    for p in re.split(r"[.\-]", clean(v)):
        if p.isdigit(): k.append((2, int(p)))
        else:
            m = re.match(r"([a-z]+)(\d*)", p.lower())
            rank = {"alpha": 0, "beta": 1, "rc": 1.5}.get(m.group(1), 1.8) if m else 1.8
            k.append((1, rank + (int(m.group(2)) / 1000 if m and m.group(2) else 0)))
    return k + [(1.9, 0)]

def write_pom(pins):
    frag = ""
    for (g, a), v in sorted(pins.items()):
        for t in ("jar", "aar"):
            frag += (f"      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                     f"<version>{v}</version><type>{t}</type></dependency>\n")
    (HERE / "pom.xml").write_text(TPL.replace("<!--PINS-->\n", frag))

def mvn(*args):
    r = subprocess.run(["mvn", "-B", *args], cwd=HERE, capture_output=True, text=True)
    return r.returncode, r.stdout + r.stderr

# Gradle would also align these groups through the constraints in the .module files
# (the same data Maven ignores in the POMs' dependencyManagement): one version per group.
ALIGN_GROUPS = ("androidx.lifecycle", "androidx.savedstate", "androidx.activity",
                "androidx.navigationevent", "androidx.compose.runtime", "androidx.compose.ui",
                "androidx.compose.foundation", "androidx.compose.animation", "androidx.compose.material")
# Maven Central has no 1.10.x of the Compose test artifacts: they stay on their own version.
ALIGN_EXCEPT = re.compile(r"^ui-test")
ALIGN_ARTIFACT = {"org.jetbrains.kotlinx": re.compile(r"^kotlinx-coroutines-")}  # one version per family

NODE = re.compile(r"([\w.\-]+):([\w.\-]+):(\w+):([\w.\-\[\],()]+):(compile|runtime|test|provided|system)")
def pom_exists(g, a, v):
    return (M2 / g.replace(".", "/") / a / v / f"{a}-{v}.pom").exists()

pins, unavailable = {}, set()
for it in range(40):
    write_pom(pins)
    rc, out = mvn(f"{DEP_PLUGIN}:tree", "-Dverbose", "-DoutputFile=tree.txt")
    changed = False
    m = re.search(r"Could not resolve version conflict among \[(.*?)\] ->", out)
    if m:
        seen = {}
        for chain in m.group(1).split(", "):
            g, a, t, v = chain.split(" -> ")[-1].split(":", 3)
            seen.setdefault((g, a), []).append(v)
        for key, vs in seen.items():
            best = clean(max(vs, key=vkey))
            if pins.get(key) != best:
                pins[key] = best; changed = True
                print(f"[pin] {':'.join(key)} -> {best}  (hard-range conflict among {vs})")
        if not changed: sys.exit("cannot fix conflict:\n" + out[-3000:])
        continue
    if rc != 0: sys.exit(out[-4000:])
    for key, v in list(pins.items()):
        if not pom_exists(*key, v):   # e.g. alignment asked for a version Central doesn't serve
            print(f"[unpin] {':'.join(key)}:{v} is not served"); unavailable.add((*key, v))
            del pins[key]; changed = True
    if changed: continue
    req, res, scope = {}, {}, {}
    for line in (HERE / "tree.txt").read_text().splitlines()[1:]:
        mm = NODE.search(line)
        if not mm: continue
        g, a, t, v, s = mm.groups()
        req.setdefault((g, a), set()).add(v)
        om = re.search(r"omitted for conflict with ([\w.\-]+)", line)
        if om: req[(g, a)].add(om.group(1))
        if "omitted" not in line:
            if (g, a) in res and vkey(res[(g, a)]) != vkey(v):
                req[(g, a)].add(res[(g, a)])
                res[(g, a)] = max(res[(g, a)], v, key=vkey); changed_jar_aar = True
            else: res[(g, a)] = v
        scope.setdefault((g, a), set()).add(s)
    gmax = {}
    for (g, a), vs in req.items():
        if g in ALIGN_GROUPS and not ALIGN_EXCEPT.match(a):
            gmax[g] = max([gmax.get(g, "0")] + [clean(x) for x in vs], key=vkey)
    for (g, a), vs in req.items():
        if g in ALIGN_ARTIFACT and ALIGN_ARTIFACT[g].match(a):
            gmax[g + "#"] = max([gmax.get(g + "#", "0")] + [clean(x) for x in vs], key=vkey)
    for key, vs in req.items():
        if key[0] in ALIGN_ARTIFACT and ALIGN_ARTIFACT[key[0]].match(key[1]): vs = set(vs) | {gmax[key[0] + "#"]}
        if key[0] in gmax and not ALIGN_EXCEPT.match(key[1]): vs = set(vs) | {gmax[key[0]]}
        vs = {x for x in vs if (*key, clean(x)) not in unavailable}
        if not vs: continue
        best = clean(max(vs, key=vkey))
        if vkey(res.get(key, "0")) < vkey(best) or (key in pins and pins[key] != best):
            if pins.get(key) != best:
                pins[key] = best; changed = True
                print(f"[pin] {':'.join(key)} -> {best}  (Maven picked {res.get(key)})")
    if not changed: break
else:
    sys.exit("did not converge")

def packaging(g, a, v):
    pom = M2 / g.replace(".", "/") / a / v / f"{a}-{v}.pom"
    txt = pom.read_text() if pom.exists() else ""
    mm = re.search(r"<packaging>\s*(\w+)\s*</packaging>", txt)
    p = mm.group(1) if mm else "jar"
    return {"bundle": "jar", "aar": "aar", "pom": "pom"}.get(p, "jar")

lines = []
for (g, a), v in sorted(res.items()):
    v = pins.get((g, a), clean(v))
    sc = "main" if scope[(g, a)] & {"compile", "runtime"} else "test"
    lines.append(f"{g}:{a}:{v}:{packaging(g, a, v)}:{sc}")
(HERE / "closure.txt").write_text("\n".join(lines) + "\n")
print(f"closure: {len(lines)} artifacts, {len(pins)} pins, {it+1} rounds")
