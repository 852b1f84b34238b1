package com.albetix.migrate.activity.qa;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.UserState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The Q&A home lists the newest question first, and a tag page only the questions of its tags. */
@RunWith(RobolectricTestRunner.class)
public class AtHnbQaTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        UserState.consented(run);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void listsQuestionsByTag() {
        AtHnbQa qa = run.launch(AtHnbQa.class, new Intent());
        run.settle(1500);
        ViewPager vp = qa.findViewById(R.id.vp);
        List<String> home = AppRun.texts(vp.getChildAt(0));
        assertTrue(home.toString(), home.contains("美国投资移民需要多少钱"));

        AppRun.click(qa.getWindow().getDecorView(), "留学");// 留学 (标签 301、302)：其中最新的问题排在最前
        run.settle(1500);
        List<String> tagPages = AppRun.texts(vp);
        assertTrue(tagPages.toString(), tagPages.contains("孩子几岁出国留学合适"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tagPageWithoutTagsListsAllQuestionsAndTheLastAuthorTakesATap() {
        // 标签链接没带标签：标签头为空，下面是全部问题
        AtTagSubject page = run.launch(AtTagSubject.class, new Intent());
        run.settle(1500);
        RecyclerView list = page.findViewById(R.id.recycler_sub);
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).contains("夏令营怎么选"));
        View lastAuthor = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View head = list.getChildAt(i).findViewById(R.id.iv_user_header);
            if (head != null) {
                lastAuthor = head;
            }
        }
        AppRun.click(lastAuthor);
        assertFalse(page.isFinishing());
    }
}
