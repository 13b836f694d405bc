/*
 * Declares a runtime-retained qualifier for Number values that are not below zero, with a When
 * strength defaulting to ALWAYS, plus a nested validator that grades a constant by its sign.
 */
package javax.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.meta.TypeQualifier;
import javax.annotation.meta.TypeQualifierValidator;
import javax.annotation.meta.When;

@Documented
@TypeQualifier(applicableTo = Number.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface Nonnegative {
  When when() default When.ALWAYS;

  /**
   * Non-Number values report NEVER; Long compares as long, other numbers by their double value.
   */
  class Checker implements TypeQualifierValidator<Nonnegative> {
    @Override
    public When forConstantValue(Nonnegative annotation, Object value) {
      if (!(value instanceof Number)) return When.NEVER;
      Number number = (Number) value;
      // Long is compared as an integer, so large values keep an exact sign test; zero reports
      // ALWAYS.
      if (number instanceof Long) return number.longValue() >= 0L ? When.ALWAYS : When.NEVER;
      // NaN compares false against zero, so a NaN Double or Float reports ALWAYS, as does negative
      // zero.
      if (number instanceof Double) return number.doubleValue() < 0D ? When.NEVER : When.ALWAYS;
      if (number instanceof Float) return number.floatValue() < 0F ? When.NEVER : When.ALWAYS;
      return number.doubleValue() < 0D ? When.NEVER : When.ALWAYS;
    }
  }
}
