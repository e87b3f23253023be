#!/usr/bin/env python3
"""Android part of the Maven build, run by exec-maven-plugin in generate-sources.

- Unpacks the classes.jar (and libs/*.jar) of every AAR that maven-dependency-plugin copied to
  target/aar/main into target/classes, and of the test-only AARs in target/aar/test into
  target/test-classes, so both compilers and Robolectric see them.
- Compiles src/main/res together with a copy of every AAR's res/ in one aapt call, writing R.java
  for the app and each library package into target/generated-sources/r and the resource apk that
  Robolectric loads.
- Gives PurchasePreference's attributes in the compiled settings_main.xml the ids app/purchases/AttrIds
  holds, which aapt1 cannot assign (it gives attributes the type id 0x01).
- Writes com/android/tools/test_config.properties for Robolectric.
"""
import io
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
APP_PACKAGE = 'com.mivenia.gigatext'
ATTR_IDS = os.path.join(ROOT, 'src', 'main', 'java', 'app', 'purchases', 'AttrIds.java')
# The attributes of R.styleable.PurchasePreference, in the order of AttrIds.attrIds.
PURCHASE_ATTRS = ['purchaseTitle', 'purchaseSummary', 'purchaseFooter', 'purchaseProducts']


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                    for entry in jar.namelist():
                        if not entry.endswith('/') and entry != 'META-INF/MANIFEST.MF':
                            jar.extract(entry, dest)


NEW_QUALIFIER = re.compile(r'-v(\d+)(-|$)')
ATTR = re.compile(r'<attr\b[^>]*?name="([^"]+)"[^>]*?(/>|>.*?</attr>)', re.S)


def dedupe_attrs(match):
    seen = set()

    def keep(attr):
        name = attr.group(1)
        if name in seen or name == 'android:lStar':
            return ''
        seen.add(name)
        text = attr.group(0)
        return re.sub(r'\s+format="[^"]*"', '', text) if name.startswith('android:') else text
    return ATTR.sub(keep, match.group(0))


def adjust_values(text):
    """Rewrites what Debian's old aapt cannot read in a library's values XML."""
    text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<id name=', '<item type="id" name=', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe_attrs, text, flags=re.S)


def unpack_res(aar, dest):
    """Copies the AAR's res/ to dest, adjusted for aapt, and returns its package (None without resources)."""
    with zipfile.ZipFile(aar) as z:
        package = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
        names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        names = [n for n in names if not (NEW_QUALIFIER.search(n.split('/')[1])
                                          and int(NEW_QUALIFIER.search(n.split('/')[1]).group(1)) >= 30)]
        if not names:
            return None
        macros = {}
        for name in names:
            if name.split('/')[1].startswith('values') and name.endswith('.xml'):
                macros.update(re.findall(r'<macro name="([^"]+)">(.*?)</macro>', z.read(name).decode(), re.S))
        for name in names:
            data = z.read(name)
            folder = name.split('/')[1]
            if macros and name.endswith('.xml'):
                data = re.sub(rb'@macro/([\w.]+)', lambda m: macros[m.group(1).decode()].strip().encode(), data)
            if name.endswith('.xml') and folder.startswith('values'):
                data = adjust_values(data.decode()).encode()
            elif name.endswith('.xml') and folder.startswith('layout'):
                data = data.replace(b'"@id/', b'"@+id/')
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(data)
    return package


def add_lstar(r_dir):
    """androidx.core reads R.styleable.ColorStateListItem_android_lStar, which old aapt leaves out."""
    for folder, _, files in os.walk(r_dir):
        for name in files:
            path = os.path.join(folder, name)
            text = open(path).read()
            index = re.search(r'int ColorStateListItem_lStar\s*=\s*(\d+);', text)
            if index and 'ColorStateListItem_android_lStar' not in text:
                text = text.replace(index.group(0), index.group(0) + '\n        public static final int '
                                    'ColorStateListItem_android_lStar = ' + index.group(1) + ';')
                with open(path, 'w') as f:
                    f.write(text)


def retarget_purchase_attrs(apk, r_dir):
    """Rewrites, in res/xml/settings_main.xml inside apk, the XML resource map entries of PURCHASE_ATTRS
    from their aapt ids to AttrIds' values, and keeps each element's attributes in ascending id order."""
    r_java = open(os.path.join(r_dir, *APP_PACKAGE.split('.'), 'R.java')).read()
    values = re.findall(r'\d+', re.search(r'attrIds = new int\[\] \{(.*?)\}', open(ATTR_IDS).read(), re.S).group(1))
    new_ids = {int(re.search(r'int %s=(0x[0-9a-f]+);' % name, r_java).group(1), 16): int(value)
               for name, value in zip(PURCHASE_ATTRS, values)}
    name = 'res/xml/settings_main.xml'
    with zipfile.ZipFile(apk) as z:
        entries = [(info, z.read(info.filename)) for info in z.infolist()]
    data = bytearray(dict((info.filename, d) for info, d in entries)[name])
    res_map, pos = [], struct.unpack_from('<H', data, 2)[0]
    while pos < len(data):
        chunk_type, header_size, size = struct.unpack_from('<HHI', data, pos)
        if chunk_type == 0x0180:
            res_map = [new_ids.get(i, i) for i in struct.unpack_from('<%dI' % ((size - header_size) // 4), data, pos + header_size)]
            struct.pack_into('<%dI' % len(res_map), data, pos + header_size, *res_map)
        elif chunk_type == 0x0102:
            ext = pos + header_size
            start, attr_size, count = struct.unpack_from('<HHH', data, ext + 8)
            attrs = [bytes(data[ext + start + k * attr_size:ext + start + (k + 1) * attr_size]) for k in range(count)]
            res_id = lambda a: res_map[a[1]] if a[1] < len(res_map) else 0
            order = sorted(range(count), key=lambda k: res_id(struct.unpack_from('<II', attrs[k])))
            data[ext + start:ext + start + count * attr_size] = b''.join(attrs[k] for k in order)
            for field in (ext + 14, ext + 16, ext + 18):  # idIndex, classIndex, styleIndex (1-based)
                index = struct.unpack_from('<H', data, field)[0]
                if index:
                    struct.pack_into('<H', data, field, order.index(index - 1) + 1)
        pos += size
    with zipfile.ZipFile(apk, 'w') as z:
        for info, d in entries:
            z.writestr(info, bytes(data) if info.filename == name else d)


def aars(folder):
    path = os.path.join(TARGET, 'aar', folder)
    return sorted(os.path.join(path, f) for f in os.listdir(path) if f.endswith('.aar')) if os.path.isdir(path) else []


def main():
    main_aars = aars('main')
    main_names = {os.path.basename(a) for a in main_aars}
    for aar in main_aars:
        unpack_classes(aar, os.path.join(TARGET, 'classes'))
    for aar in aars('test'):
        if os.path.basename(aar) not in main_names:
            unpack_classes(aar, os.path.join(TARGET, 'test-classes'))

    res_root = os.path.join(TARGET, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    res_dirs, packages = [], []
    for aar in main_aars:
        dest = os.path.join(res_root, os.path.basename(aar)[:-4])
        package = unpack_res(aar, dest)
        if package:
            res_dirs.append(os.path.join(dest, 'res'))
            packages.append(package)

    r_dir = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
           '-J', r_dir, '-F', apk]
    if os.path.isdir(APP_RES):
        cmd += ['-S', APP_RES]
    for d in res_dirs:
        cmd += ['-S', d]
    if packages:
        cmd += ['--extra-packages', ':'.join(sorted(set(packages) - {APP_PACKAGE}))]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    add_lstar(r_dir)
    retarget_purchase_attrs(apk, r_dir)

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={MANIFEST}\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main()
