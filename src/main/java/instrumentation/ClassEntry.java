/*
 * Holds a class's internal name, descriptor, bytes and member references, and also acts as an ASM
 * annotation visitor that collects annotation values into a name-to-value map. Scalar and enum
 * values go straight into the map. An array is gathered by AnnotationArrayCollector, which hands
 * the finished array back through visit, so every entry goes through the same put. Nested
 * annotations are skipped by returning null.
 */
package instrumentation;

import com.velreria.agent.rewriter.MemberRef;

import org.objectweb.asm.AnnotationVisitor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ClassEntry
  implements AnnotationVisitor
{
  /**
   * Appended by toShimName and tested by isShim, so a name counts as a shim only when it ends with
   * exactly this text.
   */
  private static String SHIM_SUFFIX = "$$MaaShim$$1";
  /**
   * Created lazily on the first visit or visitEnum and stays null until a value arrives; a later
   * value under the same name replaces the earlier one.
   */
  private Map<String,Object> attributes;
  private String ownerName;
  public String internalName;
  public String descriptor;
  public byte[] bytecode;
  public HashSet<MemberRef> members;

  private ClassEntry(String ownerName)
  {
    this.ownerName = ownerName;
  }

  private ClassEntry(String internalName, String descriptor, byte[] bytecode, List<MemberRef> members)
  {
    this.internalName = internalName;
    this.descriptor = descriptor;
    this.bytecode = bytecode;
    // Copied into a HashSet, so duplicate references collapse, and hasMember lookups depend on
    // MemberRef equality.
    this.members = new HashSet<MemberRef>(members);
  }

  /**
   * Maps an internal name to a class file under baseDir. Example: "a/b/C" splits into
   * ["a","b","C"] and yields baseDir's absolute path, a separator, "a", separator, "b", separator,
   * then "C.class"; a name without "/" gives just baseDir, separator, "C.class".
   */
  private static File classFileFor(String className, File baseDir)
  {
    String[] parts = className.split("/");
    String simpleName = parts[(parts.length - 1)];
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < parts.length - 1; ++i)
    {
      builder.append(parts[i]);
      builder.append(File.separator);
    }
    String packagePath = builder.toString();
    return new File(baseDir.getAbsolutePath() + File.separator + packagePath + simpleName + ".class");
  }

  private static boolean isShim(String className)
  {
    return className.endsWith(SHIM_SUFFIX);
  }

  private static String toShimName(String className)
  {
    return className + SHIM_SUFFIX;
  }

  private String getOwnerName()
  {
    return this.ownerName;
  }

  private Map<? extends Object, Object> getAttributes()
  {
    // Never returns null; with nothing visited it returns an empty map.
    if (this.attributes != null)
      return this.attributes;
    return Collections.emptyMap();
  }

  @Override
  public final AnnotationVisitor visitArray(String name)
  {
    return new AnnotationArrayCollector(name);
  }

  @Override
  public final AnnotationVisitor visitAnnotation(String name, String desc)
  {
    // Returning null tells ASM to skip a nested annotation's values, so none of them reach
    // attributes.
    return null;
  }

  @Override
  public final void visitEnd()
  {
  }

  @Override
  public final void visit(String name, Object value)
  {
    if (this.attributes == null)
      this.attributes = new HashMap();
    this.attributes.put(name, value);
  }

  @Override
  public final void visitEnum(String name, String desc, String value)
  {
    if (this.attributes == null)
      this.attributes = new HashMap();
    // Only the enum constant's name is stored; its type descriptor is dropped.
    this.attributes.put(name, value);
  }

  public String getInternalName()
  {
      return this.internalName;
  }

  public boolean hasMember(String owner, String name, String desc)
  {
      return this.members.contains(new MemberRef(owner, name, desc));
  }

  public String getJavaName()
  {
      // Example: "a/b/C" becomes "a.b.C".
      return this.internalName.replaceAll("/", ".");
  }

  public String getDescriptor()
  {
      return this.descriptor;
  }

  public byte[] getBytecode()
  {
      return this.bytecode;
  }

  /**
   * Collects array elements and stores them on the owner as a single String[] under the array's
   * name, or as an Object[] when any element is not a String.
   */
  final class AnnotationArrayCollector
    implements AnnotationVisitor
  {
    private ClassEntry owner = ClassEntry.this;
    private final ArrayList<Object> values = new ArrayList();
    private final String name;

    public AnnotationArrayCollector(String name)
    {
      this.name = name;
    }

    @Override
    public final AnnotationVisitor visitArray(String name)
    {
      // Nested arrays and annotations inside an array return null and are skipped.
      return null;
    }

    @Override
    public final AnnotationVisitor visitAnnotation(String name, String desc)
    {
      return null;
    }

    @Override
    public final void visitEnd()
    {
      // Stored as a String[] when every element is a String, otherwise as an Object[].
      Object[] array = new String[this.values.size()];
      for (Object value : this.values)
      {
        if (!(value instanceof String))
        {
          array = new Object[this.values.size()];
          break;
        }
      }
      // The array was sized to the list, so toArray fills it in place; an empty list stores an
      // empty String[]. Example: elements "x" and 1 are stored as an Object[] holding both.
      this.owner.visit(this.name, this.values.toArray(array));
    }

    @Override
    public final void visit(String name, Object value)
    {
      this.values.add(value);
    }

    /**
     * Enum elements of an array are dropped and do not appear in the stored array.
     */
    @Override
    public final void visitEnum(String name, String desc, String value)
    {
    }
  }
}
