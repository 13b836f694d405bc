#!/usr/bin/env python3
"""Makes AARs usable in a plain Maven build; Maven runs it in generate-sources (exec-maven-plugin).

In:  target/aar/*.aar (maven-dependency-plugin copy-dependencies, includeTypes=aar),
     src/main/AndroidManifest.xml, src/main/res, Debian's aapt and framework-res.apk (API 29).
Out: target/classes       <- classes.jar and libs/*.jar of every AAR, unpacked (so javac, kotlinc
                              and surefire all see them: target/classes is on every class path)
     target/generated-sources/r/**/R.java  <- R of the app and of every library package
     target/app.ap_       <- compiled resources + manifest, loaded by Robolectric (binary mode)
Library resources are rewritten for aapt v1 (it predates aapt2): <id> tags, <macro>s, attrs
declared twice in one styleable; framework names newer than API 29 (android:lStar, ...) come
from a small shim package with their real ids (see make_shim).
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
T = 'target'
AAR, RES, GEN, CLASSES = T + '/aar', T + '/aar-res', T + '/generated-sources/r', T + '/classes'

SHIM_VALUES = {'attr': '<attr name="{}"/>', 'id': '<item type="id" name="{}"/>', 'style': '<style name="{}"/>',
               'string': '<string name="{}"/>', 'dimen': '<dimen name="{}">0dp</dimen>',
               'color': '<color name="{}">#0000</color>', 'drawable': '<drawable name="{}">#0000</drawable>',
               'integer': '<integer name="{}">0</integer>', 'bool': '<bool name="{}">false</bool>'}


def make_shim(android_all):
    """framework-res.apk is API 29. Names added since (android:lStar, @android:color/system_*, ...)
    go into a package "android" of their own, at the ids android.R of the android-all jar gives
    them (public ids never change); aapt takes it as a second -I. Values are dummies: at run time
    Robolectric's own framework (SDK 35) answers for these ids."""
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], stdout=subprocess.PIPE, text=True).stdout
    old = set(re.findall(r'spec resource 0x\w+ android:(\w+/\S+):', dump))
    classes = ['android.R$' + t for t in SHIM_VALUES]
    out = subprocess.run(['javap', '-constants', '-cp', android_all] + classes,
                         stdout=subprocess.PIPE, text=True, check=True).stdout
    entries, t = [], None
    for line in out.splitlines():
        m = re.match(r'public final class android\.R\$(\w+)', line)
        if m:
            t = m.group(1)
        m = re.match(r'\s+public static final int (\w+) = (-?\d+);', line)
        if m:
            n = m.group(1).replace('_', '.') if t == 'style' else m.group(1)
            if f'{t}/{n}' not in old:
                entries.append((t, n, int(m.group(2))))
    shim = T + '/framework-shim'
    os.makedirs(shim + '/res/values', exist_ok=True)
    with open(shim + '/AndroidManifest.xml', 'w') as fh:
        fh.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(shim + '/res/values/values.xml', 'w') as fh:
        fh.write('<resources>\n' + ''.join(SHIM_VALUES[t].format(n) + f'<public type="{t}" name="{n}" id="0x{i:08x}"/>\n'
                                          for t, n, i in entries) + '</resources>\n')
    run(['aapt', 'package', '-f', '-x', '-M', shim + '/AndroidManifest.xml', '-S', shim + '/res', '-F', shim + '/shim.apk'])
    return shim + '/shim.apk'


def fix_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
        macros[m.group(1)] = m.group(2).strip()
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r'<attr [^>]*name="android:[^>]*>',  # no format= on framework attrs
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)

    def dedupe(block):
        seen = set()

        def keep(m):
            if m.group(1) in seen:
                return ''
            seen.add(m.group(1))
            return m.group(0)
        return re.sub(r'\s*<attr (?:[^>]*?\s)?name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', keep, block.group(0), flags=re.S)
    return re.sub(r'<declare-styleable .*?</declare-styleable>', dedupe, text, flags=re.S)


def main(android_all):
    aars = sorted(glob.glob(AAR + '/*.aar'))
    inputs = sorted(glob.glob('src/main/res/**', recursive=True)) + ['src/main/AndroidManifest.xml', __file__]
    stamp = repr([os.path.basename(a) for a in aars] + [(f, os.path.getmtime(f)) for f in inputs])
    try:
        if os.path.exists(T + '/app.ap_') and os.path.exists(T + '/aarprep.stamp') and open(T + '/aarprep.stamp').read() == stamp:
            print('aarprep: up to date')
            return
        prepare(aars, android_all)
        with open(T + '/aarprep.stamp', 'w') as fh:
            fh.write(stamp)
    finally:
        shutil.rmtree(AAR)  # copy-dependencies fills it afresh next build: no AAR of an older version lingers


def prepare(aars, android_all):
    os.makedirs(CLASSES, exist_ok=True)
    shutil.rmtree(RES, ignore_errors=True)
    res_dirs, packages, macros = [], [], {}
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            for jar in [n for n in z.namelist() if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n)]:
                with zipfile.ZipFile(io.BytesIO(z.read(jar))) as j:  # keep .kotlin_module: kotlinc needs it
                    j.extractall(CLASSES, [n for n in j.namelist() if not n.endswith('module-info.class') and
                                           (not n.startswith('META-INF/') or n.endswith('.kotlin_module'))])
            res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
            if not res:
                continue
            z.extractall(f'{RES}/{name}', res)
            packages.append(re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1))
            res_dirs.append(f'{RES}/{name}/res')
    xmls = [f for d in res_dirs for f in glob.glob(d + '/*/*.xml')]
    for f in glob.glob(RES + '/*/res/values*/*.xml'):
        with open(f, encoding='utf-8') as fh:
            text = fh.read()
        with open(f, 'w', encoding='utf-8') as fh:
            fh.write(fix_values(text, macros))
    for f in xmls:   # @macro/x -> its value, everywhere
        with open(f, encoding='utf-8') as fh:
            text = fh.read()
        if '@macro/' in text:
            for _ in range(5):
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
            with open(f, 'w', encoding='utf-8') as fh:
                fh.write(text)
    # Ids that layouts name as @id/x before (or without) any @+id/x: aapt v1 wants them declared.
    ids = set()
    for f in xmls + glob.glob('src/main/res/*/*.xml'):
        with open(f, encoding='utf-8') as fh:
            ids.update(re.findall(r'"@id/([A-Za-z0-9_.]+)"', fh.read()))
    os.makedirs(RES + '/_ids/res/values')
    with open(RES + '/_ids/res/values/ids.xml', 'w') as fh:
        fh.write('<resources>\n' + ''.join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')
    res_dirs.append(RES + '/_ids/res')
    shim = make_shim(android_all)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
           '-S', 'src/main/res'] + [a for d in res_dirs for a in ('-S', d)] + [
           '-I', FRAMEWORK, '-I', shim, '-J', GEN, '-F', T + '/app.ap_']
    if packages:
        cmd += ['--extra-packages', ':'.join(dict.fromkeys(packages))]
    run(cmd)
    # R as classes, not sources: kotlinc and javac then only read them (~50 R.java, 1-3 MB each)
    run(['javac', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-d', CLASSES] + glob.glob(GEN + '/**/R.java', recursive=True))


def run(cmd):
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    # harmless aapt noise: look-ups that meet the shim's ids in framework-res first; -watch- files
    out = '\n'.join(l for l in p.stdout.splitlines()
                    if not re.search(r'ResourceType W|resource #01|nothing matches overlay file', l))
    if out.strip():
        print(out)
    if p.returncode:
        sys.exit(f'aarprep: {cmd[0]} failed ({p.returncode})')


if __name__ == '__main__':
    main(sys.argv[1])
