# Rewrites the aapt2-only syntax in the unpacked AARs' resources so that Debian's aapt v1 reads them.
import os
import re
import sys


def dedupe(match):
    seen = set()
    out = []
    for part in re.split(r'(?=<attr )', match.group(0)):
        name = re.match(r'<attr name="([^"]+)"\s*/>', part.strip())
        if name:
            if name.group(1) in seen:
                continue
            seen.add(name.group(1))
        out.append(part)
    return ''.join(out)


for root in sys.argv[1:]:
    for folder, _, files in os.walk(root):
        for f in files:
            if not f.endswith('.xml'):
                continue
            path = os.path.join(folder, f)
            text = open(path, encoding='utf-8').read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
            new = re.sub(r'\s*android:lStar="[^"]*"', '', new)
            new = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', new)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
            new = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, new, flags=re.S)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)
