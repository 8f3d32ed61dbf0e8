/*
 * Holds the descriptor prefix shared by marker annotations; isInstrumentationClass reports whether
 * a type descriptor starts with it.
 */
package instrumentation;

public final class InstrumentationTags
{
  private static final String INSTRUMENTATION_PREFIX = "Lcom/albetor/sdk/instrumentation/";
  private static String INSTRUMENTED_TAG = "Lcom/albetor/sdk/instrumentation/Instrumented;";

  private InstrumentationTags()
  {
  }

  public static boolean isInstrumentationClass(String desc)
  {
    return desc.startsWith("Lcom/albetor/sdk/instrumentation/");
  }
}
