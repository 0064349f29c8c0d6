#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): what the Android Gradle plugin would do, with Debian's aapt.

1. Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes (the test-only ones,
   androidx.test, to target/test-classes), their res folders to target/aar-res/<name> with the rewrites aapt v1 needs.
2. Links src/main/res, stubs/res and every library's res against Debian's framework-res.apk: R.java for the app and
   for each library package (target/generated-sources/r) and target/resources.ap_ for Robolectric.
3. Copies src/main/java, less the files named in tools/excluded.txt, to target/generated-sources/src-main.
4. Writes Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
GEN = os.path.join(T, 'generated-sources')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
TEST_ONLY = ('monitor-', 'espresso-idling-resource-')


def unpack_aars():
    """Returns [(name, res_dir or None, package)] for every AAR."""
    libs = []
    for f in sorted(os.listdir(os.path.join(T, 'aar'))):
        if not f.endswith('.aar'):
            continue
        name = f[:-4]
        d = os.path.join(T, 'aar-x', name)
        stamp = os.path.join(d, '.done')
        if not os.path.exists(stamp):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(T, 'aar', f)) as z:
                z.extractall(d)
            dest = os.path.join(T, 'test-classes' if name.startswith(TEST_ONLY) else 'classes')
            jars = [os.path.join(d, 'classes.jar')]
            if os.path.isdir(os.path.join(d, 'libs')):
                jars += [os.path.join(d, 'libs', j) for j in os.listdir(os.path.join(d, 'libs')) if j.endswith('.jar')]
            for j in jars:
                if os.path.exists(j):
                    with zipfile.ZipFile(j) as z:
                        for m in z.namelist():
                            if m.endswith('/') or m.startswith('META-INF/') and not m.endswith('.kotlin_module'):
                                continue
                            data = z.read(m)
                            if m.endswith('.class') and b'android/support/' in data:
                                data = jetify(data)
                            out = os.path.join(dest, m)
                            os.makedirs(os.path.dirname(out), exist_ok=True)
                            open(out, 'wb').write(data)
            fix_res(os.path.join(d, 'res'))
            open(stamp, 'w').close()
        manifest = open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        rtxt = os.path.join(d, 'R.txt')
        has_r = os.path.exists(rtxt) and os.path.getsize(rtxt) > 0
        res = os.path.join(d, 'res')
        libs.append((name, res if os.path.isdir(res) and os.listdir(res) else None, package if has_r else None))
    return libs


# Old support-library names that some AARs' classes still use, and their AndroidX names (what AGP's jetifier does).
JETIFIER = [
    (b'android/support/annotation/', b'androidx/annotation/'),
    (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
    (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    (b'android/support/v4/app/', b'androidx/fragment/app/'),
    (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
    (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
    (b'android/support/v4/view/', b'androidx/core/view/'),
    (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
    (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
]


def jetify(data):
    """Rewrites the support-library class names in a class file's constant pool (entries are found by index,
    so an Utf8 entry may change length)."""
    count = int.from_bytes(data[8:10], 'big')
    out, i, k = [data[:10]], 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while k < count:
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + n]
            for old, new in JETIFIER:
                text = text.replace(old, new)
            out.append(bytes([1]) + len(text).to_bytes(2, 'big') + text)
            i += 3 + n
        else:
            out.append(data[i:i + 1 + sizes[tag]])
            i += 1 + sizes[tag]
        k += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b''.join(out)


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', out))


_FW_ATTRS = None


def fix_res(res):
    """Rewrites a library's res folder in place (the folder is our own copy) so that aapt v1 takes it."""
    global _FW_ATTRS
    if not os.path.isdir(res):
        return
    if _FW_ATTRS is None:
        _FW_ATTRS = framework_attrs()
    macros = {}
    for sub in list(os.listdir(res)):
        m = re.search(r'-v(\d+)$', sub)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, sub))
    for sub in os.listdir(res):
        for fn in os.listdir(os.path.join(res, sub)):
            if fn.endswith('.xml'):
                for mm in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(res, sub, fn), encoding='utf-8').read()):
                    macros[mm.group(1)] = mm.group(2).strip()
    for sub in os.listdir(res):
        for fn in os.listdir(os.path.join(res, sub)):
            p = os.path.join(res, sub, fn)
            if not fn.endswith('.xml'):
                continue
            s = open(p, encoding='utf-8').read()
            o = s
            if sub.startswith('values'):
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r'<attr \1', s)
                s = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r'\1', s)
                s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s)
                s = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
                s = re.sub(r'<attr name="android:(\w+)"\s*/>',
                           lambda mm: mm.group(0) if mm.group(1) in _FW_ATTRS else '', s)
            else:
                s = s.replace('"@id/', '"@+id/')
            s = re.sub(r'@macro/([\w.]+)', lambda mm: macros.get(mm.group(1), mm.group(0)), s)
            if s != o:
                open(p, 'w', encoding='utf-8').write(s)


def stage_app_res(src, dst, nav):
    """Copies res folders; navigation/*.xml become xml/*.xml (aapt v1 has no navigation type)."""
    if not os.path.isdir(src):
        return
    for sub in os.listdir(src):
        for fn in os.listdir(os.path.join(src, sub)):
            target_sub = 'xml' if sub == 'navigation' else sub
            os.makedirs(os.path.join(dst, target_sub), exist_ok=True)
            data = open(os.path.join(src, sub, fn), 'rb').read()
            if fn.endswith('.xml'):
                data = data.replace(b'@navigation/', b'@xml/')
            if sub == 'navigation':
                nav.append(fn[:-4])
            open(os.path.join(dst, target_sub, fn), 'wb').write(data)


def link(libs):
    staged = os.path.join(T, 'res-app')
    shutil.rmtree(staged, ignore_errors=True)
    nav = []
    stage_app_res(os.path.join(ROOT, 'src/main/res'), os.path.join(staged, 'app'), nav)
    stage_app_res(os.path.join(ROOT, 'stubs/res'), os.path.join(staged, 'stubs'), nav)
    rdir = os.path.join(GEN, 'r')
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    packages = sorted({p for _, _, p in libs if p} | set(stub_packages()))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml')]
    for d in ('app', 'stubs'):
        if os.path.isdir(os.path.join(staged, d)):
            cmd += ['-S', os.path.join(staged, d)]
    for _, res, _ in libs:
        if res:
            cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '--extra-packages', ':'.join(packages), '-J', rdir, '-F', os.path.join(T, 'resources.ap_')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    for dirpath, _, files in os.walk(rdir):
        for fn in files:
            p = os.path.join(dirpath, fn)
            s = open(p, encoding='utf-8').read()
            if 'ColorStateListItem_lStar' in s and 'ColorStateListItem_android_lStar' not in s:
                s = re.sub(r'(public static final int ColorStateListItem_lStar\s*=\s*\w+;)',
                           r'\1\n        public static final int ColorStateListItem_android_lStar=ColorStateListItem_lStar;', s, 1)
            if nav and s.rstrip().endswith('}'):
                body = ''.join('        public static final int %s = xml.%s;\n' % (n, n) for n in nav)
                s = s.rstrip()[:-1] + '    public static final class navigation {\n' + body + '    }\n}\n'
            open(p, 'w', encoding='utf-8').write(s)


def stub_packages():
    """R packages that stand-in libraries in stubs/ read (stubs/res-packages.txt, one a line)."""
    p = os.path.join(ROOT, 'stubs/res-packages.txt')
    if not os.path.exists(p):
        return []
    return [l.strip() for l in open(p) if l.strip() and not l.startswith('#')]


def filter_sources():
    src = os.path.join(ROOT, 'src/main/java')
    dst = os.path.join(GEN, 'src-main')
    excluded = set()
    for line in open(os.path.join(ROOT, 'tools/excluded.txt'), encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            excluded.add(line[len('src/main/java/'):] if line.startswith('src/main/java/') else line)
    wanted = set()
    for dirpath, _, files in os.walk(src):
        for fn in files:
            rel = os.path.relpath(os.path.join(dirpath, fn), src)
            if rel not in excluded:
                wanted.add(rel)
    if os.path.isdir(dst):
        for dirpath, _, files in os.walk(dst):
            for fn in files:
                rel = os.path.relpath(os.path.join(dirpath, fn), dst)
                if rel not in wanted:
                    os.remove(os.path.join(dirpath, fn))
    for rel in wanted:
        a, b = os.path.join(src, rel), os.path.join(dst, rel)
        if not os.path.exists(b) or open(a, 'rb').read() != open(b, 'rb').read():
            os.makedirs(os.path.dirname(b), exist_ok=True)
            shutil.copy2(a, b)


def test_config():
    d = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=com.garrilia.aviation\n')


if __name__ == '__main__':
    os.makedirs(os.path.join(T, 'classes'), exist_ok=True)
    os.makedirs(os.path.join(T, 'test-classes'), exist_ok=True)
    link(unpack_aars())
    filter_sources()
    test_config()
