#!/usr/bin/env python3
"""Links the app's resources with Debian's aapt (aapt1), for Robolectric's binary resources.

Copies the res/ of each AAR (unzipped by android-libs into target/aars/<groupId>.<artifactId>/)
into --work, mends there what aapt1 refuses in today's AARs, then runs `aapt package` against
Debian's framework-res.apk (API 29). Writes R.java for the app and every library package (--gen)
and the resource APK (--apk). Does nothing when no input is newer than the APK.
"""
import argparse
import os
import re
import shutil
import subprocess
import sys

FRAMEWORK_API = 29  # Debian's android-framework-res


def args():
    p = argparse.ArgumentParser()
    for name in ("manifest", "res", "assets", "aars", "framework", "work", "gen", "apk"):
        p.add_argument("--" + name, required=True)
    return p.parse_args()


def newest(paths):
    stamp = 0.0
    for top in paths:
        if os.path.isfile(top):
            stamp = max(stamp, os.path.getmtime(top))
        for root, dirs, files in os.walk(top):
            stamp = max([stamp, os.path.getmtime(root)] + [os.path.getmtime(os.path.join(root, f)) for f in files])
    return stamp


def read(path):
    with open(path, encoding="utf-8") as f:
        return f.read()


def write(path, text):
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def manifest_package(path):
    m = re.search(r'<manifest[^>]*?\spackage="([^"]+)"', read(path), re.S)
    return m.group(1) if m else None


def xml_files(res):
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml"):
                yield os.path.join(root, f)


def drop_newer_folders(res):
    """values-v31, drawable-v34 ...: they name framework attributes API 29 lacks."""
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)(?:-|$)", d)
        if m and int(m.group(1)) > FRAMEWORK_API:
            shutil.rmtree(os.path.join(res, d))


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for path in xml_files(res):
            for name, value in MACRO.findall(read(path)):
                macros[name] = value.strip()
    return macros


def declare_styleable(block):
    """In one <declare-styleable>: no format= on android: attributes, no attribute twice."""
    seen, out = set(), []
    for line in re.split(r"(?<=>)", block):
        m = re.match(r'\s*<attr\b[^>]*?\sname="([^"]+)"', line)
        if m:
            if m.group(1) in seen:
                continue
            seen.add(m.group(1))
            if m.group(1).startswith("android:"):
                line = re.sub(r'\s+format="[^"]*"', "", line)
        out.append(line)
    return "".join(out)


def mend_file(path, macros):
    text = orig = read(path)
    text = MACRO.sub("", text)
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*(?:/>|>\s*</id>)", r'<item type="id" name="\1"/>', text)
    # API 31's android:lStar is not in framework-res 29 (R is patched for it afterwards)
    text = re.sub(r'\s*<attr\s+name="android:lStar"\s*/>', "", text)
    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", lambda m: declare_styleable(m.group(0)), text, flags=re.S)
    # fractions such as 30% are no plain dimens for aapt1
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    if os.path.basename(os.path.dirname(path)).startswith("layout"):
        text = text.replace('"@id/', '"@+id/')  # forward references
    if text != orig:
        write(path, text)


def copy_aar_res(aars, work):
    """Returns (res dirs to link, packages that need an R class)."""
    res_dirs, packages = [], []
    for name in sorted(os.listdir(aars)):
        aar = os.path.join(aars, name)
        r_txt = os.path.join(aar, "R.txt")
        if os.path.isfile(r_txt) and os.path.getsize(r_txt) > 0:
            packages.append(manifest_package(os.path.join(aar, "AndroidManifest.xml")))
        src = os.path.join(aar, "res")
        if os.path.isdir(src) and os.listdir(src):
            dst = os.path.join(work, name, "res")
            shutil.copytree(src, dst)
            drop_newer_folders(dst)
            res_dirs.append(dst)
    macros = collect_macros(res_dirs)
    for res in res_dirs:
        for path in xml_files(res):
            mend_file(path, macros)
    return res_dirs, packages


def patch_r(gen):
    """Without android:lStar, R lacks ColorStateListItem_android_lStar, which androidx.core's
    ColorStateListInflaterCompat reads: give it the index of ColorStateListItem_lStar."""
    pattern = re.compile(r"(public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)")
    for root, _, files in os.walk(gen):
        if "R.java" in files:
            path = os.path.join(root, "R.java")
            text = read(path)
            if "ColorStateListItem_android_lStar" not in text:
                new = pattern.sub(lambda m: m.group(1) + "\n        public static final int "
                                  "ColorStateListItem_android_lStar = " + m.group(2) + ";", text, count=1)
                if new != text:
                    write(path, new)


def main():
    a = args()
    inputs = [a.manifest, a.res, a.assets, a.aars, a.framework, os.path.abspath(__file__)]
    if os.path.isfile(a.apk) and os.path.isdir(a.gen) and newest(inputs) < os.path.getmtime(a.apk):
        print("aapt: resources are up to date")
        return 0
    for d in (a.work, a.gen):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    if os.path.exists(a.apk):
        os.remove(a.apk)
    res_dirs, packages = copy_aar_res(a.aars, a.work)
    app_package = manifest_package(a.manifest)
    extra = sorted(set(p for p in packages if p and p != app_package))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", a.manifest, "-I", a.framework, "-S", a.res]
    for res in res_dirs:
        cmd += ["-S", res]
    if os.path.isdir(a.assets):
        cmd += ["-A", a.assets]
    cmd += ["-J", a.gen, "--extra-packages", ":".join(extra), "-F", a.apk]
    result = subprocess.run(cmd)
    if result.returncode != 0:
        print("aapt failed: " + " ".join(cmd), file=sys.stderr)
        if os.path.exists(a.apk):
            os.remove(a.apk)
        return result.returncode
    patch_r(a.gen)
    print("aapt: linked %d AAR res folders, R for %s and %d library packages" % (len(res_dirs), app_package, len(extra)))
    return 0


if __name__ == "__main__":
    sys.exit(main())
