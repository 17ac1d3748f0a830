/*
 * Mutable holder for one profile lookup: a status code, flags for a missing user and an
 * unsupported area, and the author, stats and posts, with plain accessors and a toString.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.common;

import com.privoto.likes.famous.fans.tiktok.booster.views.HashBuilder;

import java.util.ArrayList;

public final class UserProfileEntity {
   public Author author;
   public int code;
   public boolean noSuchUser;
   /**
    * May be null until set; the getter returns this same list, so changes made through it reach
    * the entity.
    */
   public ArrayList<Item> posts;
   public AuthorStats stats;
   public boolean unsupportAtArea;

   public final Author getAuthor() {
      return this.author;
   }

   public final int getCode() {
      return this.code;
   }

   public final boolean getNoSuchUser() {
      return this.noSuchUser;
   }

   public final ArrayList<Item> getPosts() {
      return this.posts;
   }

   public final AuthorStats getStats() {
      return this.stats;
   }

   public final boolean getUnsupportAtArea() {
      return this.unsupportAtArea;
   }

   public final void setAuthor(Author author) {
      this.author = author;
   }

   public final void setCode(int code) {
      this.code = code;
   }

   public final void setNoSuchUser(boolean noSuchUser) {
      this.noSuchUser = noSuchUser;
   }

   public final void setPosts(ArrayList<Item> posts) {
      this.posts = posts;
   }

   public final void setStats(AuthorStats stats) {
      this.stats = stats;
   }

   public final void setUnsupportAtArea(boolean unsupportAtArea) {
      this.unsupportAtArea = unsupportAtArea;
   }

   @Override
   public String toString() {
      // Lists the fields in the order code, noSuchUser, unsupportAtArea, author, stats, posts,
      // using the nested objects' own toString. A null field prints as null, and the text ends
      // with a closing parenthesis.
      StringBuilder builder = HashBuilder.newBuilder("UserProfileEntity(code=");
      builder.append(this.code);
      builder.append(", noSuchUser=");
      builder.append(this.noSuchUser);
      builder.append(", unsupportAtArea=");
      builder.append(this.unsupportAtArea);
      builder.append(", author=");
      builder.append(this.author);
      builder.append(", stats=");
      builder.append(this.stats);
      builder.append(", posts=");
      builder.append(this.posts);
      builder.append(')');
      return builder.toString();
   }
}
