#!/usr/bin/env python3
"""Writes an R class for each library package and in-source module package.

aapt writes R only for the app package (com.evnevex.guide). Every other package whose R the code
or the libraries use gets a small R whose nested classes extend the app's, so all share its ids.
Usage: r_packages.py <generated R dir> <unpacked AAR dir>
"""
import glob, os, re, sys

r_dir, aar_dir = sys.argv[1], sys.argv[2]
APP = "com.evnevex.guide"
MODULES = ["com.syralio.recycler", "com.evnevex.im", "com.evnevex.amap", "cclx.com.cache"]

app_r = open(os.path.join(r_dir, *APP.split("."), "R.java"), encoding="utf-8").read()
kinds = re.findall(r"public static class (\w+) \{", app_r)

packages = set(MODULES)
for manifest in glob.glob(os.path.join(aar_dir, "*", "AndroidManifest.xml")):
    m = re.search(r'package="([\w.]+)"', open(manifest, encoding="utf-8").read())
    if m:
        packages.add(m.group(1))
packages.discard(APP)

for package in sorted(packages):
    folder = os.path.join(r_dir, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    body = "".join(f"    public static final class {k} extends {APP}.R.{k} {{}}\n" for k in kinds)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write(f"package {package};\n\npublic final class R {{\n{body}}}\n")
