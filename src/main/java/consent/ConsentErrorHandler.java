/*
 * Handles a failed consent form load: it reports the error code and tears down the shared consent
 * state. It also provides a lenient %s formatter. The teardown empties the fields of the current
 * ConsentState and then drops the singleton, so the next getInstance builds a fresh one.
 * formatMessage turns each argument into a string, fills %s placeholders in order and appends any
 * leftovers in brackets.
 */
package consent;

import reporting.ErrorReporter;

import java.util.logging.Level;
import java.util.logging.Logger;

import com.google.android.ump.FormError;
import com.google.android.ump.OnConsentFormLoadFailureListener;

public final class ConsentErrorHandler implements OnConsentFormLoadFailureListener {
   public static final ConsentErrorHandler INSTANCE = new ConsentErrorHandler();

   @Override
   public void onConsentFormLoadFailure(FormError error) {
      String errorMsg = "ConsentManager onConsentFormLoadFailure";
      if (error != null) {
         // A null error logs only the base message.
         errorMsg = errorMsg + ":" + error.getErrorCode();
      }

      ErrorReporter.getInstance().getClass();
      ErrorReporter.log(errorMsg);

      ConsentState state = ConsentState.getInstance();
      // Clears the fields before dropping the instance, so code still holding the old reference
      // also sees them empty.
      state.consentInformation = null;
      state.consentForm = null;
      state.formListener = null;
      ConsentState.instance = null;
   }

   /**
    * Writes each argument's string form back into args, so the caller's array is changed.
    */
   public static String formatMessage(String template, Object... args) {
      int argIdx;
      for(argIdx = 0; argIdx < args.length; ++argIdx) {
         Object arg = args[argIdx];
         String argString;
         if (arg == null) {
            argString = "null";
         } else {
            try {
               argString = arg.toString();
            } catch (Exception e) {
               // When toString throws, a class@identity-hash label stands in. For example, the
               // argument becomes "<java.lang.Object@1b6d3586 threw java.lang.RuntimeException>".
               String oopsMsg = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
               Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for " + oopsMsg, e);
               argString = "<" + oopsMsg + " threw " + e.getClass().getName() + ">";
            }
         }

         args[argIdx] = argString;
      }

      // Presizes the builder for the template plus about 16 characters per argument.
      StringBuilder sb = new StringBuilder(template.length() + 16 * args.length);
      int templateStart = 0;

      for(argIdx = 0; argIdx < args.length; ++argIdx) {
         // Traced: template "a=%s b=%s" with args [1] gives "a=1 b=%s", because the second
         // placeholder has no argument left.
         int placeholderStart = template.indexOf("%s", templateStart);
         if (placeholderStart == -1) {
            break;
         }

         sb.append(template, templateStart, placeholderStart);
         sb.append(args[argIdx]);
         templateStart = placeholderStart + 2;
      }

      sb.append(template, templateStart, template.length());
      // Leftover arguments go in a bracket list: template "x" with args [1, 2] gives "x [1, 2]".
      if (argIdx < args.length) {
         sb.append(" [");
         sb.append(args[argIdx++]);

         while(argIdx < args.length) {
            sb.append(", ");
            sb.append(args[argIdx++]);
         }

         sb.append(']');
      }

      return sb.toString();
   }
}
