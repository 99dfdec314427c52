/*
 * Holds the response for a screen built from many sections: code, msg and a DataBean whose fields
 * are single items or lists of small nested item types. Most nested types pair a name and a path
 * with a RouteInfo from app.res.core.route, and AdBean and MenuBean are also reused by ADModel.
 * Every field is public and also has a plain getter and setter, so both forms read and write the
 * same value. Getters hand back the stored list object itself, so changes made through it show up
 * in the model.
 */
package com.jr.android.model;

import app.res.core.route.RouteInfo;

import java.io.Serializable;
import java.util.List;


public class HomeModel {

    public int code;
    public String msg;
    public DataBean data;

    /**
     * Returns the field directly; it is 0 when never set.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups every section of the screen. No field is initialized, so any section never set stays
     * null and callers must check before iterating, unlike the pre-filled lists in ADModel.
     */
    public static class DataBean {
        /**
         * A single AdBean, not a list, unlike ad, ad1 and ad2 further down.
         */
        public AdBean ms;
        /**
         * float_ad is one HotBean, while hot, func, hot_tt and hot_ttt are lists of the same type.
         */
        public HotBean float_ad;
        public SearchBarBean search_bar;
        /**
         * DataBean.ColumnCateBean names the same nested type that the getter and setter call
         * ColumnCateBean; the qualification changes nothing.
         */
        public DataBean.ColumnCateBean column_cate;
        public String background_image;
        public BgCarousel carousel_bgcolor;

        /**
         * carousel and carousel1 share CarouselBean, while carousel_bgcolor is a separate
         * BgCarousel object with its own start and end colors.
         */
        public List<CarouselBean> carousel;
        public List<MenuBean> menu;
        public List<MenuBean> menu_top;
        public List<HotBean> hot;
        public List<HotBean> func;
        public List<HotBean> hot_tt;
        public List<HotBean> hot_ttt;

        /**
         * Returns the stored reference, or null if no float_ad was set.
         */
        public HotBean getFloat_ad() {
            return float_ad;
        }

        public void setFloat_ad(HotBean float_ad) {
            this.float_ad = float_ad;
        }

        public List<HotBean> getFunc() {
            return func;
        }

        public void setFunc(List<HotBean> func) {
            this.func = func;
        }

        public List<MenuBean> getMenu_top() {
            return menu_top;
        }

        public void setMenu_top(List<MenuBean> menu_top) {
            this.menu_top = menu_top;
        }

        /**
         * Refers to the ad field declared further down. Java lets methods use fields declared
         * later in the class, so the order of declarations does not matter here.
         */
        public List<AdBean> getAd() {
            return ad;
        }

        public void setAd(List<AdBean> ad) {
            this.ad = ad;
        }

        public List<AdBean> getAd1() {
            return ad1;
        }

        public void setAd1(List<AdBean> ad1) {
            this.ad1 = ad1;
        }

        public List<AdBean> getAd2() {
            return ad2;
        }

        public void setAd2(List<AdBean> ad2) {
            this.ad2 = ad2;
        }

        /**
         * Three lists of the same AdBean type, kept apart so each can be read and replaced on its
         * own.
         */
        public List<AdBean> ad;
        public List<AdBean> ad1;
        public List<AdBean> ad2;

        public List<HotBean> getHot_tt() {
            return hot_tt;
        }

        public void setHot_tt(List<HotBean> hot_tt) {
            this.hot_tt = hot_tt;
        }

        public List<HotBean> getHot_ttt() {
            return hot_ttt;
        }

        public void setHot_ttt(List<HotBean> hot_ttt) {
            this.hot_ttt = hot_ttt;
        }

        public SearchBarBean getSearch_bar() {
            return search_bar;
        }

        public void setSearch_bar(SearchBarBean search_bar) {
            this.search_bar = search_bar;
        }

        public List<HotBean> getHot() {
            return hot;
        }

        public void setHot(List<HotBean> hot) {
            this.hot = hot;
        }

        public AdBean getMs() {
            return ms;
        }

        public void setMs(AdBean ms) {
            this.ms = ms;
        }

        public ColumnCateBean getColumn_cate() {
            return column_cate;
        }

        public void setColumn_cate(ColumnCateBean column_cate) {
            this.column_cate = column_cate;
        }

        public String getBackground_image() {
            return background_image;
        }

        public void setBackground_image(String background_image) {
            this.background_image = background_image;
        }

        public BgCarousel getCarousel_bgcolor() {
            return carousel_bgcolor;
        }

        public void setCarousel_bgcolor(BgCarousel carousel_bgcolor) {
            this.carousel_bgcolor = carousel_bgcolor;
        }

        /**
         * Like getCarousel, it returns the stored list without copying, so adding to the result
         * changes carousel1 in this model.
         */
        public List<CarouselBean> getCarousel1() {
            return carousel1;
        }

        public void setCarousel1(List<CarouselBean> carousel1) {
            this.carousel1 = carousel1;
        }

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        public List<MenuBean> getMenu() {
            return menu;
        }

        public void setMenu(List<MenuBean> menu) {
            this.menu = menu;
        }

        /**
         * Declared after its accessors, which is legal for the same reason given at getAd.
         */
        public List<CarouselBean> carousel1;


        /**
         * Two colors kept as Strings and never parsed here, so whatever format they carry passes
         * through unchanged.
         */
        public static class BgCarousel {
            public String start_color;
            public String end_color;

            public String getStart_color() {
                return start_color;
            }

            public void setStart_color(String start_color) {
                this.start_color = start_color;
            }

            public String getEnd_color() {
                return end_color;
            }

            public void setEnd_color(String end_color) {
                this.end_color = end_color;
            }
        }

        /**
         * search_words is a single String, while list holds ListBean entries. left and right both
         * use RightBean, so the two sides share one shape.
         */
        public static class SearchBarBean {
            public String id;
            public String name;
            public String search_words;
            public String left_icon;
            public String add_icon;
            /**
             * Although its type is named RightBean, this field holds the left-side entry.
             */
            public RightBean left;
            public RightBean right;
            /**
             * Not initialized, so it is null until set; getList returns that same reference.
             */
            public List<ListBean> list;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSearch_words() {
                return search_words;
            }

            public void setSearch_words(String search_words) {
                this.search_words = search_words;
            }

            public String getLeft_icon() {
                return left_icon;
            }

            public void setLeft_icon(String left_icon) {
                this.left_icon = left_icon;
            }

            public String getAdd_icon() {
                return add_icon;
            }

            public void setAdd_icon(String add_icon) {
                this.add_icon = add_icon;
            }

            public RightBean getLeft() {
                return left;
            }

            public void setLeft(RightBean left) {
                this.left = left;
            }

            public RightBean getRight() {
                return right;
            }

            public void setRight(RightBean right) {
                this.right = right;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Carries only name, path and route. ListBean, MenuBean and the first fields of
             * CarouselBean have the same set, but they are distinct types with no shared
             * supertype, so one cannot stand in for another without copying fields.
             */
            public static class RightBean {

                public String name;
                public String path;
                public RouteInfo route;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }

                public RouteInfo getRoute() {
                    return route;
                }

                public void setRoute(RouteInfo route) {
                    this.route = route;
                }

            }

            /**
             * Type of the entries in SearchBarBean.list; it mirrors RightBean field for field.
             */
            public static class ListBean {

                public String name;
                public String path;
                public RouteInfo route;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }

                public RouteInfo getRoute() {
                    return route;
                }

                public void setRoute(RouteInfo route) {
                    this.route = route;
                }


            }
        }

        /**
         * Three Strings for the category column, two font colors and an image, and nothing checks
         * their format.
         */
        public static class ColumnCateBean {
            public String nochecked_fontcolor;
            public String checked_fontcolor;
            public String category_image;

            public String getNochecked_fontcolor() {
                return nochecked_fontcolor;
            }

            public void setNochecked_fontcolor(String nochecked_fontcolor) {
                this.nochecked_fontcolor = nochecked_fontcolor;
            }

            public String getChecked_fontcolor() {
                return checked_fontcolor;
            }

            public void setChecked_fontcolor(String checked_fontcolor) {
                this.checked_fontcolor = checked_fontcolor;
            }

            public String getCategory_image() {
                return category_image;
            }

            public void setCategory_image(String category_image) {
                this.category_image = category_image;
            }
        }

        /**
         * Adds start_color and end_color to the name, path and route trio. These colors belong to
         * each item and are separate from carousel_bgcolor on DataBean.
         */
        public static class CarouselBean {

            public String name;
            public String start_color;
            public String end_color;
            public String path;
            public RouteInfo route;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStart_color() {
                return start_color;
            }

            public void setStart_color(String start_color) {
                this.start_color = start_color;
            }

            public String getEnd_color() {
                return end_color;
            }

            public void setEnd_color(String end_color) {
                this.end_color = end_color;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public RouteInfo getRoute() {
                return route;
            }

            public void setRoute(RouteInfo route) {
                this.route = route;
            }

        }

        /**
         * A group of items made of an id, a name, an is_carousel flag held as a String, and the
         * items themselves in list.
         */
        public static class AdBean {

            public String id;
            public String name;
            /**
             * A String rather than a boolean, so test it with equals against the expected value,
             * handling null before calling a method on it.
             */
            public String is_carousel;
            public List<ListBeanX> list;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns the raw String; no conversion to boolean happens here.
             */
            public String getIs_carousel() {
                return is_carousel;
            }

            public void setIs_carousel(String is_carousel) {
                this.is_carousel = is_carousel;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            /**
             * Implements Serializable, so a single item can go where a Serializable is required.
             * AdBean itself does not implement it.
             */
            public static class ListBeanX implements Serializable {

                public String name;
                public String path;
                public RouteInfo route;
                /**
                 * Kept as a String like the other flags in this file; HotBean has a field of the
                 * same name and type.
                 */
                public String change_style;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }

                public RouteInfo getRoute() {
                    return route;
                }

                public void setRoute(RouteInfo route) {
                    this.route = route;
                }

                public String getChange_style() {
                    return change_style;
                }

                public void setChange_style(String change_style) {
                    this.change_style = change_style;
                }

            }
        }

        /**
         * A flat set of ten String fields with getters and setters, and no nested types.
         */
        public static class AdBean2 {

            public String data;
            public String eventId;
            /**
             * Flags such as is_need_login and is_new are Strings, so they need string comparison
             * rather than boolean tests.
             */
            public String is_need_login;
            /**
             * The field and its accessors keep the spelling is_tb_atuh, so renaming either would
             * break code that refers to it by that name.
             */
            public String is_tb_atuh;
            /**
             * A String field with a capitalized name, whose accessors are getNoticeModel and
             * setNoticeModel.
             */
            public String NoticeModel;
            public String path;
            public String title;
            public String type;
            public String url;
            public String is_new;

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }

            public String getEventId() {
                return eventId;
            }

            public void setEventId(String eventId) {
                this.eventId = eventId;
            }

            public String getIs_need_login() {
                return is_need_login;
            }

            public void setIs_need_login(String is_need_login) {
                this.is_need_login = is_need_login;
            }

            public String getIs_tb_atuh() {
                return is_tb_atuh;
            }

            public void setIs_tb_atuh(String is_tb_atuh) {
                this.is_tb_atuh = is_tb_atuh;
            }

            public String getNoticeModel() {
                return NoticeModel;
            }

            public void setNoticeModel(String NoticeModel) {
                this.NoticeModel = NoticeModel;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getIs_new() {
                return is_new;
            }

            public void setIs_new(String is_new) {
                this.is_new = is_new;
            }
        }

        /**
         * Carries name, path and route. This file uses it for menu and menu_top, and ADModel uses
         * it for its menu lists.
         */
        public static class MenuBean {

            public String name;
            public String path;
            public RouteInfo route;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public RouteInfo getRoute() {
                return route;
            }

            public void setRoute(RouteInfo route) {
                this.route = route;
            }


        }

        /**
         * Extends the name, path and route trio with change_style and start_color, and serves
         * float_ad and the hot, func, hot_tt and hot_ttt lists.
         */
        public static class HotBean {

            public String name;
            public String path;
            public RouteInfo route;
            public String change_style;
            /**
             * Only a start color here, with no end color as CarouselBean has.
             */
            public String start_color;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public RouteInfo getRoute() {
                return route;
            }

            public void setRoute(RouteInfo route) {
                this.route = route;
            }

            public String getChange_style() {
                return change_style;
            }

            public void setChange_style(String change_style) {
                this.change_style = change_style;
            }

            public String getStart_color() {
                return start_color;
            }

            public void setStart_color(String start_color) {
                this.start_color = start_color;
            }

        }
    }
}
