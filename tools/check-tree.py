#!/usr/bin/env python3
"""Whole-tree check: compiles all of src/main/java (Kotlin, then Java) and prints the errors by file,
grouped by area (../shared/AREAS.tsv).

  tools/check-tree.py                 errors of the whole tree, by area and file
  tools/check-tree.py --area A01      only that area's files
  tools/check-tree.py --files 'app/screen/*'   only files matching these globs
  tools/check-tree.py --includes      adds the files that fail (and those that need them) to app/build-excluded.txt

The files that app/build-excluded.txt names are left out of the check, as the build leaves them out.

Needs `mvn -B install -DskipTests` to have run once (android-libs, stubs and R)."""
import argparse, fnmatch, glob, os, re, subprocess, sys, tempfile, shutil
from collections import defaultdict

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
M2 = os.path.expanduser('~/.m2/repository')
KV = '1.7.22'


def jar(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.jar"


KOTLINC_CP = [jar('org.jetbrains.kotlin', 'kotlin-compiler-embeddable', KV), jar('org.jetbrains.kotlin', 'kotlin-stdlib', KV),
              jar('org.jetbrains.kotlin', 'kotlin-script-runtime', KV), jar('org.jetbrains.kotlin', 'kotlin-reflect', KV),
              jar('org.jetbrains.kotlin', 'kotlin-daemon-embeddable', KV), jar('org.jetbrains.intellij.deps', 'trove4j', '1.0.20200330'),
              jar('org.jetbrains', 'annotations', '13.0')]
EXT_PLUGIN = jar('org.jetbrains.kotlin', 'kotlin-android-extensions', KV)


def classpath():
    out = os.path.join(ROOT, 'app/target/check.cp')
    poms = [os.path.join(ROOT, d, 'pom.xml') for d in ('', 'app', 'android-libs', 'stubs')]
    if not os.path.exists(out) or os.path.getmtime(out) < max(os.path.getmtime(p) for p in poms):
        subprocess.run(
            ['mvn', '-B', '-q', '-pl', 'app', 'dependency:build-classpath', f'-Dmdep.outputFile={out}'],
            cwd=ROOT, check=True, stdout=subprocess.DEVNULL)
    test_only = ('/org/robolectric/', '/junit/', '/testparameterinjector/', '/org/hamcrest/', '/org/bouncycastle/')
    cp = [p for p in open(out).read().strip().split(':') if p.endswith('.jar')
          and ('android-all' in p or not any(t in p for t in test_only)) and '/com/jalvonia/stubs/' not in p]
    return cp


def stubs(cp, tmp):
    """Compiles stubs/src/main/java (the stand-ins, Java only) so that the check sees the stubs as they are now."""
    out = os.path.join(tmp, 'stubs')
    os.makedirs(out, exist_ok=True)
    files = glob.glob(os.path.join(ROOT, 'stubs/src/main/java/**/*.java'), recursive=True)
    if files:
        r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-proc:none', '-Xmaxerrs', '1000', '-cp', ':'.join(cp),
                            '-d', out] + files, capture_output=True, text=True)
        if r.returncode != 0:
            print('stubs/ does not compile:\n' + r.stderr[-6000:])
            sys.exit(2)
    return out


def areas():
    m = {}
    path = os.path.join(ROOT, '../shared/AREAS.tsv')
    if os.path.exists(path):
        for line in open(path):
            f = line.rstrip('\n').split('\t')
            if len(f) == 2 and f[0] != 'file':
                m[f[0]] = f[1]
    return m


def rel(p):
    p = p.replace('file://', '')
    return os.path.relpath(os.path.abspath(p) if p.startswith('/') else os.path.join(ROOT, p), SRC)


def aapt(tmp):
    """R for the app, org.alnotia.core and each library, as the app's pom makes it (into tmp/r)."""
    aars = os.path.join(ROOT, 'android-libs/target/aars')
    pk, res = [], []
    for d in sorted(os.listdir(aars)):
        man = os.path.join(aars, d, 'AndroidManifest.xml')
        if os.path.exists(man):
            m = re.search(r'package="([^"]+)"', open(man).read())
            if m:
                pk.append(m.group(1))
        if os.path.isdir(os.path.join(aars, d, 'res')):
            res += ['-S', os.path.join(aars, d, 'res')]
    rdir = os.path.join(tmp, 'r')
    os.makedirs(rdir, exist_ok=True)
    r = subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                        '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
                        '-I', '/usr/share/android-framework-res/framework-res.apk', '-S', RES] + res +
                       ['-J', rdir, '--extra-packages', ':'.join(pk + ['org.alnotia.core'])], capture_output=True, text=True)
    if r.returncode != 0:
        print('aapt failed:\n' + r.stderr[-5000:])
        sys.exit(2)
    return rdir


def kotlinc(files, cp, out):
    kts = [f for f in files if f.endswith('.kt')]
    if not kts:
        return {}
    rdir = os.path.join(out, '..', 'r')
    args = ['java', '-Xmx3g', '-cp', ':'.join(KOTLINC_CP), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
            '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-Xskip-metadata-version-check', '-Xnullability-annotations=@android.annotation:warn', '-nowarn',
            '-Xplugin=' + EXT_PLUGIN, '-P', 'plugin:org.jetbrains.kotlin.android:package=com.jalvonia.www',
            '-P', f'plugin:org.jetbrains.kotlin.android:variant=main;{RES}',
            '-cp', ':'.join(cp), '-d', out]
    argfile = os.path.join(out, '..', 'kotlinc.args')
    with open(argfile, 'w') as fh:
        fh.write('\n'.join(os.path.join(SRC, f) for f in files) + '\n' + rdir + '\n')
    r = subprocess.run(args + ['@' + argfile], capture_output=True, text=True)
    open(os.path.join(out, '..', 'kotlinc.log'), 'w').write(r.stdout + r.stderr)
    errs = defaultdict(list)
    for line in (r.stdout + r.stderr).splitlines():
        m = re.match(r'^([^:\s]+\.kt):(\d+):(\d+): error: (.*)$', line)
        s = re.match(r'^\s+class ([\w.]+), unresolved supertypes: (.*)$', line)
        if m:
            errs[rel(m.group(1))].append(f'{m.group(2)}: {m.group(4)}')
        elif s:  # a class (often Java) whose supertype is missing: it is its own file's error
            path = s.group(1).replace('.', '/')
            while path and not any(os.path.exists(os.path.join(SRC, path + e)) for e in ('.kt', '.java')):
                path = path.rsplit('/', 1)[0] if '/' in path else ''
            f = next((path + e for e in ('.java', '.kt') if path and os.path.exists(os.path.join(SRC, path + e))), '(kotlinc)')
            errs[f].append('unresolved supertypes: ' + s.group(2))
        elif 'exception:' in line:
            errs['(kotlinc)'].append(line)
    if r.returncode != 0 and not errs:
        errs['(kotlinc)'].append((r.stdout + r.stderr)[-2000:])
    return errs


def javac(files, cp, kout, out, kt_failed):
    javas = [f for f in files if f.endswith('.java')]
    if not javas:
        return {}
    rdir = os.path.join(out, '..', 'r')
    rfiles = glob.glob(rdir + '/**/*.java', recursive=True)
    argfile = os.path.join(out, '..', 'javac.args')
    with open(argfile, 'w') as fh:
        fh.write('\n'.join([os.path.join(SRC, f) for f in javas] + rfiles) + '\n')
    args = ['javac', '-nowarn', '-encoding', 'UTF-8', '-proc:none', '-implicit:none', '-Xmaxerrs', '100000',
            '-XDshould-stop.ifError=FLOW', '-cp', ':'.join(cp + [kout]), '-d', out, '@' + argfile]
    r = subprocess.run(args, capture_output=True, text=True)
    kt_names = set()
    if kt_failed:  # Kotlin classes are not compiled: do not count a Java error that only names one
        for f in files:
            if f.endswith('.kt') and os.path.exists(os.path.join(SRC, f)):
                for m in re.finditer(r'^\s*(?:[a-z]+\s+)*(?:class|object|interface)\s+(\w+)', open(os.path.join(SRC, f)).read(), re.M):
                    kt_names.add(m.group(1))
    errs = defaultdict(list)
    lines = r.stderr.splitlines()
    for i, line in enumerate(lines):
        m = re.match(r'^(/[^:]+\.java):(\d+): error: (.*)$', line)
        if not m:
            continue
        detail = ' '.join(l.strip() for l in lines[i + 1:i + 5] if l.strip().startswith(('symbol', 'location')))
        msg = m.group(3) + ('  [' + detail + ']' if detail else '')
        if kt_names:
            sym = re.search(r'symbol:\s+(?:class|variable)\s+(\w+)', detail)
            if sym and sym.group(1) in kt_names:
                continue
            imp = re.search(r'package ([\w.]+) does not exist', msg)
            if imp and (os.path.isdir(os.path.join(SRC, imp.group(1).replace('.', '/')))
                        or imp.group(1).split('.')[0] in kt_names or imp.group(1).split('.')[-1] in kt_names):
                continue  # `KotlinObject.INSTANCE` reads as a package to javac while Kotlin is not compiled
        errs[rel(m.group(1))].append(f'{m.group(2)}: {msg}')
    return errs


def compile_set(files, cp, tmp):
    files = [f for f in files if os.path.exists(os.path.join(SRC, f))]  # others may delete files meanwhile
    aapt(tmp)
    cp = cp + [stubs(cp, tmp)]
    kout = os.path.join(tmp, 'k')
    jout = os.path.join(tmp, 'j')
    for d in (kout, jout):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    kerr = kotlinc(files, cp, kout)
    jerr = javac(files, cp, kout, jout, bool(kerr))
    errs = dict(kerr)
    errs.update(jerr)
    return errs


EXCLUDED = os.path.join(ROOT, 'app/build-excluded.txt')


def left_out():
    """app/build-excluded.txt: the files the build leaves out, each after a '# reason' line."""
    if not os.path.exists(EXCLUDED):
        return {}
    out, reason = {}, ''
    for line in open(EXCLUDED, encoding='utf-8'):
        line = line.rstrip('\n')
        if line.startswith('#'):
            reason = line[1:].strip()
        elif line.strip():
            out[line.strip()] = reason
    return out


def tree_files():
    skip = left_out()
    return sorted(f for f in (os.path.relpath(p, SRC) for p in glob.glob(SRC + '/**/*', recursive=True)
                              if p.endswith(('.kt', '.java'))) if f not in skip)


def shared_run(files, cp, tmp):
    """One whole-tree compile at a time on this machine; a caller that waited reuses a run that began after it asked."""
    import fcntl, json, time
    asked = time.time()
    last = os.path.join(tempfile.gettempdir(), 'check-tree.last.json')
    with open(os.path.join(tempfile.gettempdir(), 'check-tree.lock'), 'w') as lock:
        fcntl.flock(lock, fcntl.LOCK_EX)
        try:
            prev = json.load(open(last))
            if prev.get('root') == ROOT and prev['started'] >= asked:
                return prev['errs']
        except (OSError, ValueError, KeyError):
            pass
        started = time.time()
        files = tree_files()
        errs = compile_set(files, cp, tmp)
        json.dump({'root': ROOT, 'started': started, 'errs': errs}, open(last + '.tmp', 'w'))
        os.replace(last + '.tmp', last)
        return errs


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--area', action='append')
    ap.add_argument('--files', action='append')
    ap.add_argument('--includes', action='store_true')
    ap.add_argument('--verbose', '-v', action='store_true', help='print every error line, not only the first 5 a file')
    a = ap.parse_args()
    files = tree_files()
    cp = classpath()
    tmp = tempfile.mkdtemp(prefix='check-tree')
    area = areas()
    if a.includes:
        current = list(files)
        while True:
            errs = compile_set(current, cp, tmp)
            bad = {f for f in errs if not f.startswith('(')}
            if '(kotlinc)' in errs and not bad:
                print('\n'.join(errs['(kotlinc)']));
                sys.exit(2)
            if not bad:
                break
            # (while Kotlin fails, the Java errors that only name a Kotlin class are not counted)
            current = [f for f in current if f not in bad]
            print(f'  dropping {len(bad)} files, {len(current)} left', file=sys.stderr)
        errs = compile_set(files, cp, tmp)
        skip = left_out()
        for f in files:
            if f not in current:
                skip[f] = errs[f][0][:160] if errs.get(f) else 'depends on files left out'
        with open(EXCLUDED, 'w', encoding='utf-8') as fh:
            fh.write('# (Ant excludes file of app/pom.xml: each file the build leaves out, after a "# reason" line)\n')
            for f in sorted(skip):
                fh.write(f'# {skip[f]}\n{f}\n')
        print(f'{len(current)} of {len(files)} files compile; the others are added to app/build-excluded.txt')
    else:
        errs = shared_run(files, cp, tmp)
    shutil.rmtree(tmp, ignore_errors=True)
    sel = lambda f: (not a.area or area.get(f, '?') in a.area) and (not a.files or any(fnmatch.fnmatch(f, g) for g in a.files))
    by_area = defaultdict(dict)
    for f, e in errs.items():
        if sel(f) or f.startswith('('):
            by_area[area.get(f, '-')][f] = e
    total = 0
    for ar in sorted(by_area):
        fe = by_area[ar]
        n = sum(len(e) for e in fe.values())
        total += n
        print(f'== {ar}: {len(fe)} files, {n} errors')
        for f in sorted(fe):
            print(f'  {f} ({len(fe[f])})')
            for e in (fe[f] if a.verbose else fe[f][:5]):
                print(f'      {e}')
    print(f'TOTAL {total} errors in {sum(len(v) for v in by_area.values())} files')


if __name__ == '__main__':
    main()
