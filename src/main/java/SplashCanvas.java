import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashCanvas
extends Canvas
{
        private int
                width,
                height;

        private Image
                logo;

        public SplashCanvas()
        {
               // The size is read once, after full-screen mode is set, and is never updated
               // afterwards; paint uses these stored values.
               setFullScreenMode(true);
               width = getWidth();
               height = getHeight();
               try
               {
                       logo = Image.createImage("/logo.png");
               }
               catch(IOException ioexception)
               {
                       System.out.println("Unable to load image: " + ioexception.getMessage());
               }
        }

        public final void paint(Graphics graphics)
        {
               graphics.setColor(0xffffff);
               graphics.fillRect(0, 0, width, height);
               graphics.setColor(0);
               // A zero dimension means no usable size was known, so the logo is anchored top-left
               // instead of centred.
               if(width == 0 || height == 0)
               {
                       graphics.drawImage(logo, 0, 0, Graphics.TOP | Graphics.LEFT);
              }
               else
               {
                       graphics.drawImage(logo, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
               }
        }
}
