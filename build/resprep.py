#!/usr/bin/env python3
"""Prepares the res of unpacked AARs for Debian's aapt v1 (used by aapt-check.sh).
usage: resprep.py <primary-res-dir>... -- <secondary-res-dir>...
 1. every dir: '<id name="x"/>' (a tag aapt v1 does not know; androidx lifecycle >= 2.3, savedstate,
    activity... use it) is rewritten in place to the equivalent '<item type="id" name="x"/>'.
 2. secondary dirs (the old com.android.support / android.arch AARs, whose resources are older
    copies of the androidx ones): everything whose (type, name) a primary dir already defines is
    removed in place, so that they only ADD what androidx lacks (aapt would otherwise stop on
    'Attribute ... already defined with incompatible format').
"""
import os, re, sys, xml.etree.ElementTree as ET
args = sys.argv[1:]; cut = args.index('--') if '--' in args else len(args)
primary, secondary = args[:cut], args[cut+1:]
ID = re.compile(r'<id\s+name="([^"]+)"\s*/>|<id\s+name="([^"]+)"\s*>\s*</id>')
def rewrite_ids(d):
    for root, _, fs in os.walk(d):
        if not os.path.basename(root).startswith('values'): continue
        for f in fs:
            p = os.path.join(root, f); s = open(p, encoding='utf-8').read()
            t = ID.sub(lambda m: '<item type="id" name="%s"/>' % (m.group(1) or m.group(2)), s)
            if t != s: open(p, 'w', encoding='utf-8').write(t)
def keys_of_values(p):
    out = set()
    try: r = ET.parse(p).getroot()
    except ET.ParseError: return out
    for e in r:
        n = e.get('name');
        if not n: continue
        if e.tag == 'item': out.add((e.get('type'), n))
        elif e.tag == 'declare-styleable':
            out.add(('styleable', n))
            for a in e.findall('attr'):
                if a.get('format') or len(a): out.add(('attr', a.get('name')))
        elif e.tag in ('string-array', 'integer-array', 'array'): out.add(('array', n))
        else: out.add((e.tag, n))
    return out
def keys(d):
    ks = set()
    for root, _, fs in os.walk(d):
        typ = os.path.basename(root).split('-')[0]
        for f in fs:
            p = os.path.join(root, f)
            if typ == 'values': ks |= keys_of_values(p)
            else: ks.add((typ, f.split('.')[0]))
    return ks
for d in primary + secondary: rewrite_ids(d)
have = set()
for d in primary: have |= keys(d)
removed = kept = 0
for d in secondary:
    for root, _, fs in os.walk(d):
        typ = os.path.basename(root).split('-')[0]
        for f in fs:
            p = os.path.join(root, f)
            if typ != 'values':
                if (typ, f.split('.')[0]) in have: os.remove(p); removed += 1
                else: kept += 1
                continue
            tree = ET.parse(p); r = tree.getroot()
            for e in list(r):
                k = keys_of_values_elem = None
                n = e.get('name')
                if e.tag == 'item': k = (e.get('type'), n)
                elif e.tag == 'declare-styleable': k = ('styleable', n)
                elif e.tag in ('string-array', 'integer-array', 'array'): k = ('array', n)
                else: k = (e.tag, n)
                if k in have: r.remove(e); removed += 1; continue
                kept += 1
                if e.tag == 'declare-styleable':   # inner attrs already defined with a format: refer, don't redefine
                    for a in e.findall('attr'):
                        if ('attr', a.get('name')) in have:
                            for c in list(a): a.remove(c)
                            a.attrib.pop('format', None)
            tree.write(p, encoding='utf-8', xml_declaration=True)
print(f"resprep: {len(primary)} primary dirs, {len(secondary)} secondary dirs; secondary: {removed} duplicates removed, {kept} resources kept")
