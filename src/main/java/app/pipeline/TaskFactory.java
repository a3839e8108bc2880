/*
 * Returns the result of calling c on the given pipeline with that pipeline's own f field.
 */
package app.pipeline;

import android.content.Context;

import tg.a0_2;
import tg.r_2;

import yg.f_2;

public final class TaskFactory implements r_2 {

  public TaskFactory(Context context) {
  }

  @Override
  public final a0_2 a(f_2 pipeline) {
    return pipeline.c(pipeline.f);
  }
}
