# Used by build/fixpoint.sh. usage: python3 build/closure.py LIST NEWFILE  -- NEWFILE: lines "path\treason" just left out; appends them and every in-build file that depends on them
import os,re,sys
root='src/main/java'
lst,newf=sys.argv[1],sys.argv[2]
out={l.split('\t')[0] for l in open(lst)}
new=[l.rstrip('\n').split('\t',1) for l in open(newf) if l.strip()]
allp=[]
for d,_,fs in os.walk(root):
    for f in fs:
        if f.endswith(('.java','.kt')): allp.append(os.path.relpath(os.path.join(d,f),root))
info={}
for p in allp:
    t=open(os.path.join(root,p),errors='ignore').read()
    m=re.search(r'^\s*package\s+([\w.]+)',t,re.M); pk=m.group(1) if m else ''
    base=os.path.basename(p).rsplit('.',1)[0]
    decl={base}
    if p.endswith('.kt'):
        decl|=set(re.findall(r'^(?:(?:public|internal|private|inline|suspend|data|sealed|abstract|open|enum|annotation|const|operator|infix|fun interface)\s+)*(?:fun|val|var|class|object|interface|typealias)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)',t,re.M))
    imps=re.findall(r'^\s*import\s+([\w.]+(?:\.\*)?)',t,re.M)
    words=set(re.findall(r'\b\w+\b',t))
    info[p]=(pk,decl,imps,words,t)
def deps_on(y,x):
    pky,_,imps,words,t=info[y]; pkx,decl,_,_,_=info[x]
    if pky==pkx and (decl & words): return True
    for i in imps:
        if i.endswith('.*'):
            if i[:-2]==pkx and (decl & words): return True
        else:
            for n in decl:
                q=pkx+'.'+n
                if i==q or i.startswith(q+'.'): return True
    return False
# reverse index by declared name
byname={}
for x in allp:
    for n in info[x][1]: byname.setdefault(n,set()).add(x)
todo=[p for p,_ in new]; added=[]
removed=set(out)|set(todo)
while todo:
    x=todo.pop(); pkx,decl,_,_,_=info[x]
    for y in allp:
        if y in removed: continue
        if not (decl & info[y][3]): continue
        if deps_on(y,x):
            removed.add(y); todo.append(y); added.append((y,x))
with open(lst,'a') as f:
    for p,why in new:
        if p not in out: f.write('%s\t%s\n'%(p,why))
    for y,x in added: f.write('%s\tcompile: uses %s, which does not compile\n'%(y,x))
print(len(new),len(added))
