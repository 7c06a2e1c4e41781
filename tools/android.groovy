// Runs inside Maven (gmavenplus, phase initialize) after Maven resolved the POM's own dependencies.
// 1. drops the files listed in build/excluded-sources.txt from the kotlinc/javac source roots
// 2. resolves ${android.dependencies} / ${android.testDependencies} like Gradle does (Gradle module
//    metadata, KMP "available-at" redirects, highest version wins), plus any AAR that Maven found,
//    and puts their classes (classes.jar of each AAR) on Maven's compile/test class path
// 3. runs aapt: R.java for the app and for every AAR package, a resources apk, and Robolectric's
//    com/android/tools/test_config.properties
import groovy.json.JsonSlurper
import java.nio.file.Files
import java.util.zip.ZipFile
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest

def P = project.properties
def prop = { String k -> session.userProperties[k] ?: P[k] }   // -Dkey=value wins over <properties>
def base = project.basedir
def work = new File(project.build.directory, 'android')
work.mkdirs()
def t0 = System.currentTimeMillis()

// ---------------------------------------------------------------- 1. source exclusions
def exclFile = new File(base, prop('android.excludedSources') ?: 'build/excluded-sources.txt')
Set excluded = exclFile.exists() ? exclFile.readLines()*.trim().findAll { it && !it.startsWith('#') }
        .collect { new File(base, it).canonicalPath } as Set : [] as Set
if (excluded) {
    def filterRoots = { List<String> roots, String name ->
        def dst = new File(work, "src/$name"); dst.deleteDir()
        def out = []
        roots.eachWithIndex { String root, int i ->
            def r = new File(root)
            if (!r.isDirectory()) return
            def d = new File(dst, "$i"); d.mkdirs(); out << d.path
            r.eachFileRecurse(groovy.io.FileType.FILES) { f ->
                if (f.canonicalPath in excluded) return
                def link = new File(d, r.toPath().relativize(f.toPath()).toString())
                link.parentFile.mkdirs()
                Files.createSymbolicLink(link.toPath(), f.toPath().toAbsolutePath())
            }
        }
        roots.clear(); roots.addAll(out)
    }
    filterRoots(project.compileSourceRoots, 'main')
    filterRoots(project.testCompileSourceRoots, 'test')
    excluded.each { if (!new File(it).exists()) log.warn("excluded source does not exist: $it") }
    log.info("android: ${excluded.size()} source file(s) excluded via $exclFile")
}

// ---------------------------------------------------------------- 2. dependency resolution
RepositorySystem repoSystem = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = project.remoteProjectRepositories
def newer = { String a, String b -> b == null || new ComparableVersion(a) > new ComparableVersion(b) }
def fetch = { String g, String a, String v, String ext, String cls = '' ->
    try { repoSystem.resolveArtifact(repoSession, new ArtifactRequest(new DefaultArtifact(g, a, cls, ext, v), repos, null)).artifact.file }
    catch (Exception ignored) { null }
}
def cleanVersion = { String v -> v?.replaceAll(/[\[\]()]/, '')?.split(',')?.find { it } }
def SKIP = ['org.jetbrains.kotlin:kotlin-stdlib-common', 'org.jetbrains.kotlin:kotlin-test-common',
            'org.jetbrains.kotlin:kotlin-test-annotations-common'] as Set
def nodes = [:]
// A node: deps [[g,a,v,typeHint]], constraints [[g,a,v]], file, ext
def describe = { String g, String a, String v, String typeHint ->
    def key = "$g:$a:$v".toString()
    if (nodes.containsKey(key)) return nodes[key]
    def n = [deps: [], cons: [], file: null, ext: null, redirect: false]
    def moduleFile = fetch(g, a, v, 'module')
    if (moduleFile) {                                   // Gradle module metadata
        def m = new JsonSlurper().parse(moduleFile)
        def score = { var ->
            def at = var.attributes ?: [:]
            def pt = at['org.jetbrains.kotlin.platform.type']
            (pt == 'androidJvm' ? 4 : pt == null ? 3 : pt == 'jvm' ? 2 : -100) + (at['org.gradle.jvm.environment'] == 'android' ? 1 : 0)
        }
        def variant = m.variants.findAll {
            it.attributes?.'org.gradle.usage' == 'java-runtime' && it.attributes?.'org.gradle.category' in [null, 'library', 'platform'] && score(it) > 0
        }.max { score(it) }
        n.platform = variant?.attributes?.'org.gradle.category' == 'platform'
        if (variant?.'available-at') {
            def r = variant.'available-at'
            n.deps << [r.group, r.module, r.version, null]; n.redirect = true
        } else if (variant) {
            variant.dependencies?.each { d ->
                if (d.attributes?.'org.gradle.category' in ['platform', 'enforced-platform']) return
                def dv = cleanVersion(d.version?.strictly ?: d.version?.requires ?: d.version?.prefers)
                if (dv) n.deps << [d.group, d.module, dv, null]
            }
            variant.dependencyConstraints?.each { d ->
                def dv = cleanVersion(d.version?.strictly ?: d.version?.requires ?: d.version?.prefers)
                if (dv) n.cons << [d.group, d.module, dv]
            }
            def f = variant.files?.find()
            if (f) {
                def ext = f.url.tokenize('.').last()
                def cls = (f.url - "$a-$v" - ".$ext").replaceFirst(/^-/, '')
                n.file = fetch(g, a, v, ext, cls); n.ext = ext
            }
        }
    } else {                                            // plain POM (Maven does parents/properties)
        def d = repoSystem.readArtifactDescriptor(repoSession,
                new ArtifactDescriptorRequest(new DefaultArtifact(g, a, '', 'pom', v), repos, null))
        n.platform = fetch(g, a, v, 'pom')?.text =~ /<packaging>\s*pom\s*</     // a BOM: its versions act as constraints
        if (n.platform) d.managedDependencies.each { n.cons << [it.artifact.groupId, it.artifact.artifactId, cleanVersion(it.artifact.version)] }
        d.dependencies.findAll { !it.optional && it.scope in ['compile', 'runtime', ''] }.each {
            n.deps << [it.artifact.groupId, it.artifact.artifactId, cleanVersion(it.artifact.version), it.artifact.extension]
        }
        for (ext in (n.platform ? [] : [typeHint ?: 'jar', 'aar', 'jar'].unique())) {
            n.file = fetch(g, a, v, ext)
            if (n.file) { n.ext = ext; break }
        }
    }
    nodes[key] = n
}
// "group:artifact:version", or "group:artifact" when a BOM (platform) in the same lists gives the version
def coords = { String s -> (s ?: '').split(/[\s,]+/).findAll { it }.collect { it.split(':') as List } }
def declared = [main: coords(prop('android.dependencies')), test: coords(prop('android.testDependencies'))]
// ${android.pinned}: "group:artifact:version" held at that version (Gradle's strictly), whatever asks for newer
Map<String, String> strict = coords(prop('android.pinned')).collectEntries { ["${it[0]}:${it[1]}".toString(), it[2]] }
def platformVersions = [:]
declared.values().sum().findAll { it.size() == 3 }.each { g, a, v ->
    def n = describe(g, a, v, null)
    if (n.platform) n.cons.each { cg, ca, cv -> platformVersions["$cg:$ca".toString()] = cv }
}
def rootsFor = { List l -> l.collect { c ->
    def v = c.size() > 2 ? c[2] : platformVersions["${c[0]}:${c[1]}".toString()]
    if (!v) throw new IllegalStateException("android: no version for ${c.join(':')} (add one or a BOM)")
    [c[0], c[1], v, null]
} }
def mainRoots = rootsFor(declared.main)
def testRoots = rootsFor(declared.test)
def mavenArtifacts = project.artifacts   // the gmavenplus mojo resolves scope test, so this is everything
mavenArtifacts.findAll { it.type == 'aar' }.each {  // AARs Maven found (e.g. androidx.test:monitor via Robolectric)
    (it.scope == 'test' ? testRoots : mainRoots) << [it.groupId, it.artifactId, it.version, 'aar']
}
Map<String, String> want = new HashMap(platformVersions)   // BOM versions count as requested (only for modules in the graph)
def walk = { List roots ->
    def seen = new LinkedHashSet<String>(), cons = [], changed = false
    def queue = new ArrayDeque(roots)
    while (queue) {
        def (g, a, v, type) = queue.poll()
        def ga = "$g:$a".toString()
        if (ga in SKIP) continue
        if (strict[ga]) v = strict[ga]
        if (newer(v, want[ga]) || (strict[ga] && want[ga] != v)) { want[ga] = v; changed = true }
        if (!seen.add(ga)) continue
        def n = describe(g, a, want[ga], type)
        queue.addAll(n.deps); cons.addAll(n.cons)
    }
    cons.each { g, a, v -> def ga = "$g:$a".toString(); if (ga in seen && !strict[ga] && newer(v, want[ga])) { want[ga] = v; changed = true } }
    [seen, changed]
}
def all
while (true) { def (s, changed) = walk(mainRoots + testRoots); all = s; if (!changed) break }
def mainSet = walk(mainRoots)[0]

// aapt 1 does not know aapt2's <id name="x"/> shorthand
def sanitizeRes = { File res ->
    if (res.isDirectory()) res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml')) {
            def t = f.text, u = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            if (t != u) f.text = u
        }
    }
}
def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true; handler.language = 'java'; handler.extension = 'jar'
def mavenByGa = mavenArtifacts.findAll { it.type != 'aar' }.collectEntries { ["$it.groupId:$it.artifactId".toString(), it] }
def classpath = new LinkedHashSet(mavenArtifacts)
def aars = [], report = []
all.each { String ga ->
    def (g, a) = ga.split(':'); def v = want[ga]
    def n = describe(g, a, v, null)
    report << "$ga:$v ${n.ext ?: n.redirect ? '->' : n.platform ? 'platform' : 'MISSING'} ${ga in mainSet ? 'main' : 'test'}"
    if (!n.file) { if (!n.redirect && !n.platform) log.warn("android: no artifact for $ga:$v"); return }
    def m = mavenByGa[ga]
    if (m) {                                            // Maven has it too: highest version stays
        if (!newer(v, m.version)) return
        classpath.remove(m)
    }
    def jars = [n.file]
    if (n.ext == 'aar') {
        def dir = new File(work, "aar/$g.$a-$v")
        if (!new File(dir, '.done').exists()) {
            dir.deleteDir(); dir.mkdirs()
            new ZipFile(n.file).withCloseable { z ->
                Collections.list(z.entries()).findAll { !it.directory && it.name ==~ /classes\.jar|libs\/.*\.jar|res\/.*|AndroidManifest\.xml/ }.each { e ->
                    def f = new File(dir, e.name); f.parentFile.mkdirs(); f.bytes = z.getInputStream(e).bytes
                }
            }
            sanitizeRes(new File(dir, 'res'))
            new File(dir, '.done').text = ''
        }
        jars = ([new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.toList() ?: [])).findAll { it.exists() }
        def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null }
        aars << [pkg: pkg, res: new File(dir, 'res')]
    }
    jars.eachWithIndex { File j, int i ->
        def art = new org.apache.maven.artifact.DefaultArtifact(g, a, v, ga in mainSet ? 'compile' : 'test', 'jar', i ? "lib$i" : null, handler)
        art.file = j
        classpath << art
    }
}
def androidAll = classpath.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
if (androidAll) { classpath.remove(androidAll); classpath << androidAll }  // it bundles an old kotlin-stdlib: keep it last
project.resolvedArtifacts = classpath
new File(work, 'resolved.txt').text = report.join('\n') + '\n'
log.info("android: ${all.size()} modules, ${aars.size()} AARs on the class path (${System.currentTimeMillis() - t0} ms)")

// Compose compiler plugin jar for kotlinc -Xplugin=${compose.plugin.jar}. kotlin-maven-plugin >= 2.2 runs the
// shaded kotlin-compiler-embeddable (needs the -embeddable plugin); 2.1.x runs the unshaded kotlin-compiler.
def kv = prop('kotlin.version')
def composePlugin = new ComparableVersion(kv) < new ComparableVersion('2.2') ? 'kotlin-compose-compiler-plugin' : 'kotlin-compose-compiler-plugin-embeddable'
P['compose.plugin.jar'] = (fetch('org.jetbrains.kotlin', composePlugin, kv, 'jar') ?: { throw new IllegalStateException("no $composePlugin:$kv") }()).path

// ---------------------------------------------------------------- 3. resources: aapt
def aapt = prop('android.aapt') ?: 'aapt'
def frameworkRes = prop('android.frameworkRes') ?: '/usr/share/android-framework-res/framework-res.apk'
def run = { List cmd ->
    def p = cmd.collect { it.toString() }.execute()
    def err = new StringBuffer(); p.consumeProcessErrorStream(err)
    def out = p.text; p.waitFor()
    def msgs = (out + err).readLines().findAll { !it.contains('ResourceType W') && it.trim() }
    if (p.exitValue() != 0) throw new IllegalStateException("${cmd.take(2).join(' ')} failed:\n" + msgs.join('\n'))
    out
}
// Debian's framework-res.apk is Android 10 (API 29); AAR resources reference newer framework attrs such as
// android:lStar. Build a small "android" package with every attr newer than API 29 (ids from android-all's R)
// and pass it as a second -I.
def shimApk = new File(work, 'framework-shim.apk')
if (!shimApk.exists()) {
    def maxId = run([aapt, 'dump', 'resources', frameworkRes]).readLines()
            .collect { (it =~ /spec resource 0x(0101[0-9a-f]{4}) android:attr\//).with { m -> m.find() ? Integer.parseInt(m.group(1), 16) : 0 } }.max()
    def cl = new URLClassLoader([androidAll.file.toURI().toURL()] as URL[], (ClassLoader) null)
    def attrs = Class.forName('android.R$attr', false, cl).fields.findAll { int id = it.getInt(null); (id >>> 16) == 0x0101 && id > maxId }
    def shim = new File(work, 'framework-shim'); new File(shim, 'res/values').mkdirs()
    new File(shim, 'AndroidManifest.xml').text = '<manifest package="android"/>\n'
    new File(shim, 'res/values/attrs.xml').text = '<resources>\n' + attrs.collect {
        "  <attr name=\"${it.name}\"/>\n  <public type=\"attr\" name=\"${it.name}\" id=\"0x${Integer.toHexString(it.getInt(null))}\"/>\n"
    }.join('') + '</resources>\n'
    run([aapt, 'package', '-f', '-x', '-M', "$shim/AndroidManifest.xml", '-S', "$shim/res", '-F', shimApk])
    log.info("android: framework shim with ${attrs.size()} attrs newer than 0x${Integer.toHexString(maxId)}")
}
def manifest = new File(base, prop('android.manifest') ?: 'src/main/AndroidManifest.xml')
def appPkg = (manifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find(); it.group(1) }
def gen = new File(project.build.directory, 'generated-sources/android-r'); gen.deleteDir(); gen.mkdirs()
def apk = new File(work, 'resources.ap_')
def appRes = new File(work, 'app-res'); appRes.deleteDir()
def srcRes = new File(base, 'src/main/res')
if (srcRes.isDirectory()) srcRes.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def to = new File(appRes, srcRes.toPath().relativize(f.toPath()).toString()); to.parentFile.mkdirs(); to.bytes = f.bytes
}
sanitizeRes(appRes)
def resDirs = [appRes] + aars*.res
def pkgs = (aars*.pkg - [null, appPkg]).unique()
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-J', gen, '-F', apk,
           '-I', frameworkRes, '-I', shimApk, '--extra-packages', pkgs.join(':')]
resDirs.findAll { it.isDirectory() }.each { cmd += ['-S', it] }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets]
run(cmd)
project.addCompileSourceRoot(gen.path)
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.absolutePath}
android_merged_resources=${new File(base, 'src/main/res').absolutePath}
android_merged_assets=${assets.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPkg}
"""
log.info("android: aapt -> R for ${pkgs.size() + 1} packages, ${apk.name} (${System.currentTimeMillis() - t0} ms total)")
