// Runs inside Maven (gmavenplus-plugin, goal "execute", phase generate-sources).
// Bindings provided by gmavenplus: project, session, log.
//
// 1. Every resolved dependency of type "aar" is unpacked to target/aar/<groupId>/<artifactId>-<version>/.
//    The Maven artifact is then re-pointed at its classes.jar and given a class-path handler, so the
//    compiler and surefire put the AAR's classes on the class path (Maven leaves *.aar off it).
// 2. Library res/ folders are rewritten where aapt v1 (Debian 1:10.0.0+r36) rejects aapt2-era syntax.
// 3. aapt v1 links src/main/res (first -S, it wins) with all library res (overlays, --auto-add-overlay)
//    against the API 29 framework-res.apk into target/resources.ap_, and writes the symbol list R.txt.
// 4. For each library package an R.java is generated from the library's own R.txt, with the ids of
//    the linked table, into target/generated-sources/aar-r (added as a source root).
//    No R.java is generated for the app package: the committed one is used.
// 5. The app pins no attr: aapt v1 insists that attr is type 0x01, and no job reads R.attr.
// 6. com/android/tools/test_config.properties is written into target/test-classes for Robolectric.
// Before that, aapt, framework-res.apk and the packages of the apt.packages property are installed
// with apt-get when missing (needs root). The unpack and the link run on every build.

import groovy.transform.Field
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import org.apache.maven.artifact.handler.DefaultArtifactHandler

@Field final int FRAMEWORK_API = 29

File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File framework = new File('/usr/share/android-framework-res/framework-res.apk')
String aaptExe = 'aapt'
File apkOut = new File(target, 'resources.ap_')
File symbolsDir = new File(target, 'aapt')
File rOut = new File(target, 'generated-sources/aar-r')
String appPackage = (manifest.text =~ /package\s*=\s*"([^"]+)"/)[0][1]

// ---------------------------------------------------------------- aapt (and the system libraries of apt.packages) present?
def missingPackages = project.properties.getProperty('apt.packages', '').tokenize().findAll { run(['dpkg', '-s', it], new StringBuilder(), [:]) != 0 }
if (!haveAapt(aaptExe) || !framework.isFile()) missingPackages += ['aapt', 'android-framework-res']
if (missingPackages) {
    log.info("missing: apt-get install -y ${missingPackages.join(' ')}")
    int rc = run(['apt-get', 'install', '-y'] + missingPackages, null, [DEBIAN_FRONTEND: 'noninteractive'])
    if (rc != 0) {
        run(['apt-get', 'update'], null, [:])
        run(['apt-get', 'install', '-y'] + missingPackages, null, [DEBIAN_FRONTEND: 'noninteractive'])
    }
}
if (!haveAapt(aaptExe) || !framework.isFile()) {
    fail("Debian's aapt and framework-res.apk are needed: apt-get install -y aapt android-framework-res")
}

// ---------------------------------------------------------------- 1. unpack AARs, fix class path
def aars = project.artifacts.findAll { it.type == 'aar' }.sort { it.id }
def resLibs = []   // [dir, package, rtxt] of compile/runtime AARs, in Maven's resolution order
aars.each { a ->
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.baseVersion}")
    dir.deleteDir()
    unzip(a.file, dir)
    fixRes(new File(dir, 'res'))
    File classes = new File(dir, 'classes.jar')
    if (!classes.isFile()) {   // an AAR without code: give Maven an empty jar
        new ZipOutputStream(new FileOutputStream(classes)).close()
    }
    def handler = new DefaultArtifactHandler('aar')
    handler.extension = 'aar'
    handler.language = 'java'
    handler.addedToClasspath = true
    a.artifactHandler = handler
    a.file = classes
    if (a.scope != 'test') {
        File m = new File(dir, 'AndroidManifest.xml')
        String pkg = (m.text =~ /package\s*=\s*"([^"]+)"/)[0][1]
        resLibs << [dir: dir, pkg: pkg, rtxt: new File(dir, 'R.txt'), id: a.id]
    }
}
log.info("AARs: ${aars.size()} (class path re-pointed at their classes.jar), with resources: ${resLibs.count { hasFiles(new File(it.dir, 'res')) }}")

// ---------------------------------------------------------------- 2/3. link resources with aapt v1
File resIn = appRes
def libResDirs = resLibs.collect { new File(it.dir, 'res') }.findAll { hasFiles(it) }
def cmd = [aaptExe, 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.absolutePath, '-S', resIn.absolutePath]
libResDirs.each { cmd += ['-S', it.absolutePath] }
// -J is needed for aapt v1 to write R.txt at all; the R.java it writes there is never compiled
cmd += ['-I', framework.absolutePath, '-F', apkOut.absolutePath,
        '-m', '-J', new File(symbolsDir, 'unused-java').absolutePath, '--output-text-symbols', symbolsDir.absolutePath]

File rtxt = new File(symbolsDir, 'R.txt')
symbolsDir.deleteDir()
new File(symbolsDir, 'unused-java').mkdirs()
long t0 = System.currentTimeMillis()
def out = new StringBuilder()
int rc = run(cmd, out, [:])
if (rc != 0) {
    fail("aapt failed (exit ${rc}):\n${out}\ncommand: ${cmd.join(' ')}")
}
log.info("aapt linked ${libResDirs.size() + 1} res folders into ${apkOut.name} in ${System.currentTimeMillis() - t0} ms")

// ---------------------------------------------------------------- 4. R classes for the libraries
def table = parseRtxt(rtxt)
def byPkg = new LinkedHashMap<String, LinkedHashMap<String, List>>()
resLibs.each { lib ->
    if (lib.pkg == appPackage || !lib.rtxt.isFile()) return
    def syms = byPkg.computeIfAbsent(lib.pkg) { new LinkedHashMap() }
    parseRtxt(lib.rtxt).each { k, v -> syms.putIfAbsent(k, v) }
}
Set<File> written = [] as Set
int missing = 0
byPkg.each { pkg, syms ->
    def types = new TreeMap<String, List<String>>()
    syms.each { k, v ->
        def (kind, type, name) = k.split(' ')
        def real = table[k]
        String value
        if (kind == 'int[]') {
            value = real != null ? real[2] : '{ }'
        } else {
            value = real != null ? real[2] : '0'
        }
        if (real == null) missing++
        types.computeIfAbsent(type) { [] } << "    public static final ${kind} ${name} = ${kind == 'int[]' ? 'new int[] ' : ''}${value};".toString()
    }
    def sb = new StringBuilder()
    sb << "/* Generated by build-support/aar.groovy from the library's R.txt and the ids linked by aapt. */\n"
    sb << "package ${pkg};\n\npublic final class R {\n  private R() {}\n"
    types.each { type, lines ->
        sb << "  public static final class ${type} {\n    private ${type}() {}\n"
        lines.each { sb << it << '\n' }
        sb << "  }\n"
    }
    sb << "}\n"
    File f = new File(rOut, pkg.replace('.', '/') + '/R.java')
    writeIfChanged(f, sb.toString())
    written << f
}
// drop stale R files of packages that are gone
if (rOut.isDirectory()) {
    rOut.eachFileRecurse { f -> if (f.isFile() && f.name == 'R.java' && !(f in written)) f.delete() }
}
project.addCompileSourceRoot(rOut.absolutePath)
log.info("library R classes: ${byPkg.size()} packages" + (missing ? ", ${missing} symbols not in the linked table (set to 0)" : ''))

// ---------------------------------------------------------------- 6. Robolectric's test config
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
writeIfChanged(cfg, """\
android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apkOut.absolutePath}
android_custom_package=${appPackage}
""")

// ================================================================ helpers
def fail(String msg) { throw new org.apache.maven.plugin.MojoExecutionException(msg) }

boolean haveAapt(String exe) {
    try { return run([exe, 'version'], new StringBuilder(), [:]) == 0 } catch (IOException e) { return false }
}

int run(List cmd, StringBuilder out, Map env) {
    def pb = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true)
    pb.environment().putAll(env)
    def p = pb.start()
    def text = p.inputStream.getText('UTF-8')
    int rc = p.waitFor()
    if (out != null) out << text else if (text) log.info(text.trim())
    return rc
}

boolean hasFiles(File d) {
    if (!d.isDirectory()) return false
    boolean any = false
    d.eachFileRecurse { if (it.isFile()) any = true }
    return any
}

void unzip(File zip, File dir) {
    dir.mkdirs()
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { ZipEntry e ->
            File f = new File(dir, e.name)
            if (!f.canonicalPath.startsWith(dir.canonicalPath)) throw new IOException("bad entry ${e.name}")
            if (e.isDirectory()) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            z.getInputStream(e).withCloseable { ins -> Files.copy(ins, f.toPath(), StandardCopyOption.REPLACE_EXISTING) }
        }
    }
}

// Rewrites that make aapt2-era library resources acceptable to aapt v1.
void fixRes(File res) {
    if (!res.isDirectory()) return
    res.listFiles().each { d ->
        // configurations newer than the API 29 framework can't link (e.g. values-v31 -> @android:color/system_*)
        def m = d.name =~ /-v(\d+)$/
        if (m.find() && Integer.parseInt(m.group(1)) > FRAMEWORK_API) { d.deleteDir(); return }
        d.eachFileRecurse { f ->
            if (!f.isFile() || !f.name.endsWith('.xml')) return
            String s = f.getText('UTF-8'), o = s
            if (d.name.startsWith('values')) {
                // <id name="x"/> (aapt2) -> <item type="id" name="x"/>
                s = s.replaceAll(/<id(\s+name="[^"]+")\s*\/>/, '<item type="id"$1/>')
                s = s.replaceAll(/<id(\s+name="[^"]+")\s*>\s*<\/id>/, '<item type="id"$1/>')
                // framework attrs re-declared with a format inside a styleable: aapt v1 says "already defined"
                s = s.replaceAll(/<attr\b([^>]*?)\sformat="[^"]*"([^>]*?name="android:[^"]+"[^>]*?)\/>/, '<attr$1$2/>')
                s = s.replaceAll(/<attr\b([^>]*?name="android:[^"]+"[^>]*?)\sformat="[^"]*"([^>]*?)\/>/, '<attr$1$2/>')
                // the same attr twice in one styleable
                s = s.replaceAll(/(?s)(<declare-styleable\b[^>]*>)(.*?)(<\/declare-styleable>)/) { all, open, body, close ->
                    def seen = [] as Set
                    open + body.replaceAll(/(?s)<attr\b[^>]*?name="([^"]+)"[^>]*?(\/>|>.*?<\/attr>)/) { a, name, rest ->
                        seen.add(name) ? a : ''
                    } + close
                }
            } else {
                // aapt v1 has no forward references to ids declared later in the same file
                s = s.replace('"@id/', '"@+id/')
            }
            if (s != o) f.setText(s, 'UTF-8')
        }
    }
}

// "kind type name value" lines of an R.txt -> map "kind type name" -> [kind, type+name, value]
Map parseRtxt(File f) {
    def map = new LinkedHashMap()
    if (!f.isFile()) return map
    f.eachLine('UTF-8') { line ->
        def m = line =~ /^(int\[\]|int) (\S+) (\S+) (.*)$/
        if (m.matches()) map["${m.group(1)} ${m.group(2)} ${m.group(3)}".toString()] = [m.group(1), m.group(2) + '/' + m.group(3), m.group(4).trim()]
    }
    return map
}

void writeIfChanged(File f, String text) {
    if (f.isFile() && f.getText('UTF-8') == text) return
    f.parentFile.mkdirs()
    f.setText(text, 'UTF-8')
}
