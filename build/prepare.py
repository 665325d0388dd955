#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

0. Jetifies the AARs named in JETIFY (built on the pre-androidx support library) with the served
   jetifier-processor, which Maven copied to target/jetifier.
1. Unzips each AAR that Maven copied to target/aars: its classes.jar and libs/*.jar go into
   target/classes, its res/ and R.txt are kept for aapt.
2. Runs Debian's aapt over src/main/res and the AARs' res: target/android/resources.ap_ (read by
   Robolectric) and R for the app package and com.weldatra.advodroid.
3. Writes one R class per AAR package, from that AAR's R.txt with the app's ids.
4. Copies the sources to compile (src/main/java less build-excludes.txt, and stubs/libs) beside
   the generated R classes, where kotlinc and javac read them; src/test/java less the same list
   goes to generated-test-sources.
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
framework = sys.argv[1]
target = sys.argv[2]
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
work = os.path.join(target, "android")
gen = os.path.join(target, "generated-sources", "app")
gen_test = os.path.join(target, "generated-test-sources", "app")
APP_PACKAGE = "com.weldatra.hfic.android.googleplay"

shutil.rmtree(work, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
shutil.rmtree(gen_test, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
os.makedirs(gen)

# 0. AARs built on the pre-androidx support library are jetified in place (build/Jetify.java)
JETIFY = ("ahbottomnavigation-",)
jetifier = os.path.join(target, "jetifier")
for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
    if name.startswith(JETIFY) and name.endswith(".aar"):
        src = os.path.join(aars, name)
        subprocess.run(["java", "-cp", os.path.join(jetifier, "*"), os.path.join(base, "build", "Jetify.java"),
                        src, src + ".jetified"], check=True)
        os.replace(src + ".jetified", src)

# 1. AARs
libs = []  # (package, R.txt path)
from_aars = set()
res_dirs = []
for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
    if not name.endswith(".aar"):
        continue
    out = os.path.join(work, "aar", name[:-4])
    with zipfile.ZipFile(os.path.join(aars, name)) as z:
        z.extractall(out)
    jars = [os.path.join(out, "classes.jar")]
    if os.path.isdir(os.path.join(out, "libs")):
        jars += [os.path.join(out, "libs", j) for j in sorted(os.listdir(os.path.join(out, "libs")))
                 if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.startswith("META-INF/") and not entry.startswith("META-INF/services/"):
                        continue
                    z.extract(entry, classes)
                    from_aars.add(entry)
    manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    rtxt = os.path.join(out, "R.txt")
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
        libs.append((package, rtxt))
    res = os.path.join(out, "res")
    if os.path.isdir(res):
        # aapt 1 rejects a format on attrs of the android namespace
        for root, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                    p = os.path.join(root, f)
                    text = open(p, encoding="utf-8").read()
                    fixed = re.sub(r'<attr( format="[^"]*")? name="(android:[^"]+)"( format="[^"]*")?',
                                   r'<attr name="\2"', text)
                    if fixed != text:
                        open(p, "w", encoding="utf-8").write(fixed)
        res_dirs.append(res)

# a class an earlier build compiled from stubs/libs and an AAR now gives: the compiler would delete
# it as its own stale output
created = os.path.join(target, "maven-status", "maven-compiler-plugin", "compile", "default-compile",
                       "createdFiles.lst")
if os.path.exists(created):
    lines = open(created, encoding="utf-8").read().splitlines()
    open(created, "w", encoding="utf-8").write("".join(l + "\n" for l in lines if l not in from_aars))

# 2. aapt
rgen = os.path.join(work, "r")
os.makedirs(rgen)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
       "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"), "-I", framework,
       "-S", os.path.join(base, "src", "main", "res")]
for r in res_dirs:
    cmd += ["-S", r]
cmd += ["-A", os.path.join(base, "src", "main", "assets")]
cmd += ["-J", gen, "--extra-packages", "com.weldatra.advodroid:com.weldatra.advodroid.mediaPicker", "--output-text-symbols", rgen,
        "-F", os.path.join(work, "resources.ap_")]
subprocess.run(cmd, check=True)

# 3. one R per AAR package, with the app's ids
ids = {}
for line in open(os.path.join(rgen, "R.txt"), encoding="utf-8"):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    ids[(typ, name)] = (kind, value)
packages = {}
for package, rtxt in libs:
    if package in (APP_PACKAGE, "com.weldatra.advodroid"):
        continue
    names = packages.setdefault(package, {})
    for line in open(rtxt, encoding="utf-8"):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in ids:
            names.setdefault(parts[1], set()).add(parts[2])
for package, types in packages.items():
    d = os.path.join(gen, *package.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for typ in sorted(types):
            f.write("  public static final class %s {\n" % typ)
            for name in sorted(types[typ]):
                kind, value = ids[(typ, name)]
                if kind == "int[]":
                    f.write("    public static final int[] %s = %s;\n" % (name, value))
                else:
                    f.write("    public static final int %s = %s;\n" % (name, value))
            f.write("  }\n")
        f.write("}\n")

# 4. sources
excluded = set()
excludes = sys.argv[3]
if os.path.exists(excludes):
    excluded = {l.strip() for l in open(excludes, encoding="utf-8") if l.strip() and not l.startswith("#")}
for src_root, dest_root in [(os.path.join(base, "src", "main", "java"), gen),
                            (os.path.join(base, "stubs", "libs"), gen),
                            (os.path.join(base, "src", "test", "java"), gen_test)]:
    for root, _, files in os.walk(src_root):
        for f in files:
            path = os.path.join(root, f)
            rel = os.path.relpath(path, base)
            if rel in excluded or not f.endswith((".java", ".kt")):
                continue
            dest = os.path.join(dest_root, os.path.relpath(path, src_root))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copyfile(path, dest)
