package architectury_inject_indirectaggro263_common_f458d2b7e844486ab4a9391ba99244e9_dc14519d28b681e34d9ac8e50e5568fc7878766322a76e26e4e342dc0247fe2bindirectaggrocommon263100devjar;

/**
 * Platform methods, for finding out which platform this build targets.
 */
public final class PlatformMethods {
  /**
   * Always returns the same literal, so nothing can branch on it at runtime.
   */
  public static String getCurrentTarget(){
    return "neoforge";
  }
}
