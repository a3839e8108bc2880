/*
 * Declares the media table's operations: lookup by url, bulk insert, single and full delete, each
 * taking a final continuation argument, plus getAll returning d0_2.
 */
package app.data.media;

import com.video.downloader.snapx.domain.model.Media;

import og.d0_2;

import rf.j_2;

import uf.d_2;

public interface MediaDao {
  public Object findByUrl(final String url, final d_2<? super Media> continuation);

  public Object insertAll(final Media[] mediaList, final d_2<? super j_2> continuation);

  public Object delete(final Media media, final d_2<? super j_2> continuation);

  public Object deleteAll(final d_2<? super j_2> continuation);

  public d0_2 getAll();
}
